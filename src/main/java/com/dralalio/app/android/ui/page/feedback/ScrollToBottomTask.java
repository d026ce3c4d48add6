/*
 * Moves the selection of the activity's list view to an index equal to the current size of the
 * data model's list.
 */
package com.dralalio.app.android.ui.page.feedback;

import android.widget.ListView;

class ScrollToBottomTask implements Runnable {
    final FeedbackListActivity activity;

    ScrollToBottomTask(FeedbackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The size is read when the task runs, so three items give index 3.
        this.activity.refreshListView.getRefreshableView()
                .setSelection(this.activity.dataModel.dataList.size());
    }
}
