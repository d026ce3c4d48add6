package com.dralalio.app.android.ui.page.search.aritcle;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page of articles when the result list is scrolled to its last row and the
 * last page was full (20 rows). Later pages are appended, so the ad row is not rebuilt.
 */
class LoadMoreListener extends RecyclerView.OnScrollListener {
    final SearchAritcleFragment fragment;

    LoadMoreListener(SearchAritcleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || fragment.isLoading || fragment.pageCount < 20 || fragment.currentKeyword == null) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
            fragment.isLoading = true;
            fragment.adEnabled = false;
            fragment.requestSearchArticles(fragment.currentKeyword, fragment.pageNumber + 1, 20, 0);
        }
    }
}
