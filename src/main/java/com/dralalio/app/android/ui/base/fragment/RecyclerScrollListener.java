/*
 * Scroll listener for BaseRecyclerFragment that keeps the fragment's cachedMin and cachedMax in
 * step with the visible item range. onScrolled updates that range and the scroll-to-top button.
 * onScrollStateChanged later compares cachedMax with the item count once scrolling stops, to load
 * more.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.utils.LogUtil;

/**
 * Tracks the visible range and loads more near the end of the list.
 */
class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    final BaseRecyclerFragment fragment;

    RecyclerScrollListener(BaseRecyclerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager layout = recyclerView.getLayoutManager();
        int vis = layout.getChildCount();
        int totalItemCount = layout.getItemCount();
        LogUtil.debug("BrandStreet----- vis:" + vis + "---" + totalItemCount + "---" + fragment.cachedMax);
        // 后面6个的容差范围
        if (!fragment.enableLoadMore && fragment.isRefreshing && vis > 0 && newState == 0 && fragment.cachedMax >= totalItemCount - 6) {
            // Reached only after scrolling stops (state 0), while enableLoadMore is false; setting
            // it true blocks repeats. Example: with 30 items, cachedMax 24 gives 24 >= 24, so
            // message 1 is posted a second ahead and onRetryLoad runs.
            fragment.enableLoadMore = true;
            AppContext.getAppHandler().sendEmptyMessageDelayed(1, 1000);
            fragment.onRetryLoad();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int firstVisibleItem = fragment.cachedMin, lastVisibleItem = fragment.cachedMax;
        int visibleItemCount;
        int totalItemCount;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so both branches make the same calls; any
        // other layout manager keeps the cached range.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
            lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // A staggered grid reports one position per span, and these are reduced with the
            // fragment's findMax and findMin.
            int[] array = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
            int[] firstArray = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
            lastVisibleItem = fragment.findMax(array);
            firstVisibleItem = fragment.findMin(firstArray);
        }
        visibleItemCount = layoutManager.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        fragment.cachedMax = lastVisibleItem;
        fragment.cachedMin = firstVisibleItem;
        // The button shows from item 11 onward: lastVisibleItem 11 shows it and 10 hides it.
        fragment.setScrollTopVisible(lastVisibleItem >= 11 ? true : false);
    }
}
