/*
 * Scroll listener for the topic detail list. On each scroll that has visible children, it updates
 * the title bar from the first item's offset and shows the top button past item 6 when refresh is
 * enabled. It also starts one load-more when the last visible row comes within 6 of the end.
 */
package com.dralalio.app.android.ui.page.fashion.topic;

import android.view.View;
import android.widget.AbsListView;

import com.dralalio.app.android.AppContext;

class TopicScrollListener implements AbsListView.OnScrollListener {
    final FashionTopicDetailActivity activity;

    TopicScrollListener(FashionTopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView list, int firstVisibleItem, int visibleItemCount, int
            totalItemCount) {
        if (list.getChildCount() > 0) {
            if (activity.titleView != null) {
                // For the first two positions, the title bar gets how far the first child has
                // moved above the list top; further down, the bar is shown outright.
                if (firstVisibleItem <= 1) {
                    View firstItem = list.getChildAt(0);
                    activity.titleView.onScrollChanged(Math.abs(firstItem.getTop()));
                } else {
                    activity.titleView.showTitleBar();
                }
            }
            activity.setTopButtonVisible(activity.isRefreshEnabled()
                    && firstVisibleItem > 6);
            int lastVisiblePosition = firstVisibleItem
                    + visibleItemCount;
            // With 40 items, 10 visible from position 25 give 35, which is at least 34, so loading
            // starts.
            if (lastVisiblePosition >= totalItemCount - 6) {
                if (!activity.firstLoad) {
                    // Set before the emptyResult check, so it becomes true even when nothing is
                    // fetched.
                    activity.firstLoad = true;
                    if (!activity.emptyResult) {
                        AppContext.getAppHandler().sendEmptyMessageDelayed
                                (1, 1000L);
                        activity.loadMore();
                    }
                }
            }
        }
    }
}
