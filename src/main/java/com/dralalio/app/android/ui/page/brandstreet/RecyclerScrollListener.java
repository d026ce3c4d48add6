/*
 * Tracks scrolling of the brand street list and writes the results into the fragment's fields.
 * Each scroll stores the first and last visible positions, and each scroll state change may
 * request the next page. Positions are recorded in onScrolled and read in onScrollStateChanged, so
 * the load check uses the positions from the latest scroll.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.dralalio.app.android.utils.LogUtil;

class RecyclerScrollListener extends RecyclerView.OnScrollListener {

  final BrandStreetRecyclerFragment fragment;

  RecyclerScrollListener(BrandStreetRecyclerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    // offsetY holds the scroll state, so the check below compares it with 0, which is
    // RecyclerView's idle state.
    fragment.offsetY = newState;
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    int visibleItemCount = layoutManager.getChildCount();
    int totalItemCount = layoutManager.getItemCount();
    LogUtil.debug(
        "BrandStreet----- vis:" + visibleItemCount + "---" + totalItemCount + "---" + fragment
            .itemCount);

    if (visibleItemCount > 0) {
      // Loads more once scrolling stops within six items of the end; e.g. with 40 items, a last
      // visible position of 34 or more calls onDone. The visibleItemCount guard skips a list with
      // no children.
      if (fragment.offsetY == 0 && fragment.itemCount >= totalItemCount - 6) {
        // 加载下一页数据;
        fragment.onDone();
      }
    }
  }

  @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager instanceof GridLayoutManager) {
      GridLayoutManager manager = (GridLayoutManager) layoutManager;
      fragment.selectedIndex = manager.findFirstVisibleItemPosition();
      fragment.itemCount = manager.findLastVisibleItemPosition();
    } else if (layoutManager instanceof LinearLayoutManager) {
      LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
      fragment.selectedIndex = manager.findFirstVisibleItemPosition();
      fragment.itemCount = manager.findLastVisibleItemPosition();
    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
      StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
      // The per-span arrays are allocated once with the span count and reused on every scroll.
      // columnHeights receives the last visible positions and columnWidths the first visible ones,
      // one per span; they are then passed to findMax and findMin.
      if (fragment.columnHeights == null) {
        fragment.columnHeights = new int[manager.getSpanCount()];
        fragment.columnWidths = new int[manager.getSpanCount()];
      }
      manager.findLastVisibleItemPositions(fragment.columnHeights);
      manager.findFirstVisibleItemPositions(fragment.columnWidths);
      fragment.itemCount = fragment.findMax(fragment.columnHeights);
      fragment.selectedIndex = fragment.findMin(fragment.columnWidths);
    }
    LogUtil.debug("BrandStreet firstItemPosition:" + fragment.selectedIndex);
    // The listener is told the first visible position on every scroll callback, not only when that
    // position changes.
    if (fragment.listener != null) {
      fragment.listener.onPosition(fragment.selectedIndex);
    }
  }
}
