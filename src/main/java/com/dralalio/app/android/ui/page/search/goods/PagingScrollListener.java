/*
 * Drives paging and keyboard hiding for the result list. onScrolled stores the last and first
 * visible positions in the activity's sortFlag and extraFlag. onScrollStateChanged compares
 * sortFlag with the item count to decide when to call loadNextPage. Both callbacks hide the
 * keyboard while the list moves.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;

class PagingScrollListener extends RecyclerView.OnScrollListener {
    final SearchGoodsActivity activity;

    PagingScrollListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        int visibleItemCount = lm.getChildCount();
        int totalItemCount = lm.getItemCount();
        LogUtil.debug("BrandStreet----- vis:" + visibleItemCount + "---" + totalItemCount + "---" + activity.sortFlag);
        // A load starts only when no load is running, more pages are allowed, the list has
        // children, scrolling has stopped, and the last visible position is within 6 of the item
        // count. For example, with 40 items a position of 34 or more loads.
        if ((!activity.autoLoad) && (activity.allowLoadMore) && (visibleItemCount > 0) && (newState == RecyclerView.SCROLL_STATE_IDLE) && (activity.sortFlag >= totalItemCount - 6)) {
            // autoLoad blocks further loads until SearchResultUiRunnable clears it. pendingReload
            // makes that runnable skip passing the shop info again.
            activity.autoLoad = true;
            activity.pendingReload = true;
            activity.loadNextPage();
        }

        // RecyclerView state 1 is dragging and state 2 is settling, so the keyboard hides while
        // the user scrolls.
        if ((newState == 1 || newState == 2)) {
            activity.inputLayout.hideKeyboard();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ImageLoadUtils.hideSoftInput(activity, activity.inputLayout);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // Unknown layout managers keep the previously stored positions
        int spanIndex = activity.extraFlag;
        int visibleItemCount = activity.sortFlag;
        // GridLayoutManager is a subclass of LinearLayoutManager, so both branches read the first
        // and last visible positions the same way.
        if (lm instanceof GridLayoutManager) {
            spanIndex = ((GridLayoutManager) lm).findFirstVisibleItemPosition();
            visibleItemCount = ((GridLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof LinearLayoutManager) {
            spanIndex = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
            visibleItemCount = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            // A staggered grid reports one position per span. findMax and findMin reduce these
            // arrays to a single last and a single first position.
            StaggeredGridLayoutManager slm = (StaggeredGridLayoutManager) lm;
            int[] lastPositions = slm.findLastVisibleItemPositions(null);
            int firstPositions[] = slm.findFirstVisibleItemPositions(null);
            int last = activity.findMax(lastPositions);
            int first = activity.findMin(firstPositions);
            visibleItemCount = last;
            spanIndex = first;
        }
        // sortFlag holds the last visible position and extraFlag the first. onScrollStateChanged
        // reads sortFlag on the next state change.
        activity.sortFlag = visibleItemCount;
        activity.extraFlag = spanIndex;

        lm.getChildCount();
        lm.getItemCount();
        // The filter visibility follows the last visible position. For example, position 10 passes
        // false and position 11 passes true.
        activity.setFilterVisible(activity.sortFlag >= 11);
    }
}
