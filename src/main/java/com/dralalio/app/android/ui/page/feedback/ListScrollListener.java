/*
 * Triggers paging when the list nears its top. Once the first visible row index is 3 or less, it
 * sets isLoadingMore and calls loadMore, unless hasNoNextData is set.
 */
package com.dralalio.app.android.ui.page.feedback;

import android.widget.AbsListView;

import com.dralalio.app.android.utils.LogUtil;

class ListScrollListener implements AbsListView.OnScrollListener {
    final FeedbackListActivity activity;

    ListScrollListener(FeedbackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem <= 3) {
            LogUtil.debug("滑到顶部, onScroll--> firstVisibleItem = "
                    + firstVisibleItem
                    + ", visibleItemCount = "
                    + visibleItemCount
                    + ", totalItemCount = "
                    + totalItemCount
                    + ", hasNoNextData = " + activity.hasNoNextData);
            // The flag stops repeated loads while onScroll keeps firing. It is set even when there
            // is no more data, and this listener never clears it.
            if (!activity.isLoadingMore) {
                activity.isLoadingMore = true;
                if (!activity.hasNoNextData) {
                    activity.loadMore();
                }
            }
        }
    }
}
