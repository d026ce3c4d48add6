/*
 * Scroll listener for the swipe list that shows the top button once the first visible item is past
 * 6 with refresh enabled, and starts loadMore near the end of the list. Unlike ListScrollListener,
 * it does not pass scrolls on to the activity.
 */
package com.dralalio.app.android.ui.base.activity;

import android.widget.AbsListView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.utils.LogUtil;

class SwipeListScrollListener implements AbsListView.OnScrollListener {
    final BaseSwipeListActivity activity;

    SwipeListScrollListener(BaseSwipeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        boolean isShowTopView = (this.activity.isRefreshEnabled() && (firstVisibleItem > 6)) ? true : false;
        this.activity.setTopButtonVisible(isShowTopView);
        // Passes when the visible range reaches within 6 of the end; for example, first 10,
        // visible 8 and total 24 give 18 >= 18.
        if (firstVisibleItem + visibleItemCount >= totalItemCount - 6) {
            LogUtil.debug("滑到底部, onScroll--> firstVisibleItem = " + firstVisibleItem + ", visibleItemCount = "
                    + visibleItemCount + ", totalItemCount = " + totalItemCount + ", hasNoNextData = " + this.activity.emptyResult);
            if (!this.activity.firstLoad) {
                // Set even when emptyResult, so no further load starts until something clears
                // it.
                activity.firstLoad = true;
                if (!this.activity.emptyResult) {
                    // The delayed message 1 is posted on the shared app handler before loadMore
                    // starts.
                    AppContext.getAppHandler().sendEmptyMessageDelayed(1, 1000);
                    activity.loadMore();
                }
            }
        }
    }
}
