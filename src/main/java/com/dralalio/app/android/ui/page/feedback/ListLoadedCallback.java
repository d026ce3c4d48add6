/*
 * Handles the end of a data-model load. It always resets the view state, and only on an
 * unsuccessful result does it reposition the list and record the item count.
 */
package com.dralalio.app.android.ui.page.feedback;

import android.widget.ListView;

import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;

class ListLoadedCallback implements ListLoadCallback {
    final FeedbackListActivity activity;
    final boolean initial;

    ListLoadedCallback(FeedbackListActivity activity, boolean initial) {
        this.activity = activity;
        this.initial = initial;
    }

    @Override
    public void onResult(boolean loadSuccess) {
        activity.setViewState(0);
        if (!loadSuccess) {
            int count = activity.dataModel.dataList.size();
            if (!initial && activity.uploadPending) {
                // For example, on a later load with uploadPending set, 30 items and a
                // scrollPosition of 20 select row 11.
                activity.refreshListView.getRefreshableView().setSelection(count - activity.scrollPosition + 1);
            } else {
                activity.scrollToBottom(50);
            }
            if (activity.scrollPosition == count) {
            }
            // The count is stored so the next load can measure how many rows were added.
            activity.scrollPosition = count;
        }
    }
}
