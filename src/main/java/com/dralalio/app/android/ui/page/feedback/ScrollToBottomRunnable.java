/*
 * Scrolls the list to its end by selecting the position equal to the number of loaded feedback
 * items.
 */
package com.dralalio.app.android.ui.page.feedback;

import android.widget.ListView;

class ScrollToBottomRunnable implements Runnable {
    final FeedbackListActivity activity;

    ScrollToBottomRunnable(FeedbackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshListView.getRefreshableView().setSelection(activity.dataModel.dataList
                .size());
    }
}
