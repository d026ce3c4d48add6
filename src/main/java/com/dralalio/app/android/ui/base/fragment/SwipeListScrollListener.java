/*
 * Scroll listener for BaseSwipeListFragment that shows the scroll-to-top button once the first
 * visible item is past 6 and starts loading more near the end.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.widget.AbsListView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.utils.LogUtil;

/**
 * Loads more once the list is scrolled near its end.
 */
class SwipeListScrollListener implements AbsListView.OnScrollListener {
    final BaseSwipeListFragment fragment;

    SwipeListScrollListener(BaseSwipeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        fragment.setScrollTopVisible(firstVisibleItem > 6);
        // True within six items of the end: first 10, visible 5 and total 21 give 15 >= 15.
        // firstDataPending makes this fire once until the fragment clears it, and the load starts
        // only while pullEnabled is false.
        if (visibleItemCount + firstVisibleItem >= totalItemCount - 6) {
            LogUtil.debug("滑到底部, onScroll--> firstVisibleItem = " + firstVisibleItem + ", visibleItemCount = "
                    + visibleItemCount + ", totalItemCount = " + totalItemCount + ", hasNoNextData = " + fragment.pullEnabled);
            if (fragment.firstDataPending == false) {
                fragment.firstDataPending = true;
                if (!fragment.pullEnabled) {
                    AppContext.getAppHandler().sendEmptyMessageDelayed(1, 1000);
                    fragment.retryLoad();
                }
            }
        }
    }
}
