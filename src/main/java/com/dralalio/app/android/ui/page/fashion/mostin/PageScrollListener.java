/*
 * Drives paging and the float button from the list's scroll. onScrolled stores the largest
 * last-visible position across spans in fetchedCount and the smallest first-visible position in
 * totalCount. onScrollStateChanged then calls loadNextPage once scrolling is idle and fetchedCount
 * is within 6 rows of the end.
 */
package com.dralalio.app.android.ui.page.fashion.mostin;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

class PageScrollListener extends RecyclerView.OnScrollListener{

    final SingleCategoryDpActivity activity;
    PageScrollListener(SingleCategoryDpActivity activity) {this.activity = activity;}

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        activity.offset = newState;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int childCount = layoutManager.getChildCount();
        int itemCount = layoutManager.getItemCount();
        // E.g. with 40 rows, stopping with a last visible position of 34 or more loads the next
        // page; childCount > 0 skips a list with nothing on screen.
        if (childCount > 0 && activity.offset == RecyclerView.SCROLL_STATE_IDLE
                && activity.fetchedCount >= itemCount - 6) {
            activity.loadNextPage();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        // The arrays are made once, sized to the span count, and reused on every scroll event; the
        // find calls fill them in place with one entry per span.
        if(activity.scrollOffsets == null){
            activity.scrollOffsets = new int[layoutManager.getSpanCount()];
            activity.itemSizes = new int[layoutManager.getSpanCount()];
        }
        layoutManager.findLastVisibleItemPositions(activity.scrollOffsets);
        layoutManager.findFirstVisibleItemPositions(activity.itemSizes);
        activity.fetchedCount = activity.maxOf(activity.scrollOffsets);
        activity.totalCount = activity.minOf(activity.itemSizes);
        // The float button shows once the topmost visible row is at or past defaultSourceType;
        // e.g. if that were 10, it would appear when row 10 is first visible.
        if(activity.totalCount >= SingleCategoryDpActivity.defaultSourceType){
            activity.setFloatButtonVisible(true);
        }else{
            activity.setFloatButtonVisible(false);
        }
    }
}
