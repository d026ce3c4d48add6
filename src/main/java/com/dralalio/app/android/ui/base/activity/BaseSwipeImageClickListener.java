/*
 * Debounced click handler that makes the swipe list's inner ListView lay out again with
 * stack-from-bottom left off.
 */
package com.dralalio.app.android.ui.base.activity;

import android.view.View;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.dralalio.app.android.listener.DebouncedClickListener;

class BaseSwipeImageClickListener extends DebouncedClickListener {
    final BaseSwipeListActivity activity;

    BaseSwipeImageClickListener(BaseSwipeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // setStackFromBottom only requests layout when the value changes. Turning it on first
        // makes the following false call a real change, even when the flag was already false.
        if (!activity.pullRefreshList.getRefreshableView().isStackFromBottom()) {
            activity.pullRefreshList
                    .getRefreshableView().setStackFromBottom(true);
        }
        activity.pullRefreshList
                .getRefreshableView().setStackFromBottom(false);
    }
}
