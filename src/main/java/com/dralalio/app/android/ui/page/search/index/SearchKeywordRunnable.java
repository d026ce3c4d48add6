/*
 * Submits a keyword search in the results fragment: it hides the container, marks the
 * SearchActivity as submitting, and reloads data only when the keyword differs from the pending
 * one.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.view.View;

import com.dralalio.app.android.data.SearchSuitLoader;

class SearchKeywordRunnable implements Runnable {
    final SearchSuitWaterFallFragment fragment;
    final String keyword;

    SearchKeywordRunnable(SearchSuitWaterFallFragment fragment, String keyword) {
        this.fragment = fragment;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        fragment.containerLayout.setVisibility(View.GONE);
        ((SearchActivity)fragment.activity).submitting = true;
        SearchSuitLoader loader = (SearchSuitLoader) fragment.dataLoader;

        // equals is exact, so "dress" and "dress " differ; the same keyword instead re-shows the
        // no-match dialog when the last result was fully empty. keyword must not be null.
        if (!keyword.equals(fragment.pendingKeyword)) {
            fragment.pendingKeyword = keyword;
            ((SearchSuitLoader) fragment.dataLoader).setKeyword(keyword);
            fragment.adapter.isDataEmpty();
            fragment.setViewState(2);
            fragment.reloadData();
            fragment.refreshKeywordViews();
        } else if (fragment.hideEmptyTip && fragment.dataLoader.dataList.size() == 0 && loader.headData.banners.isEmpty() && loader.headData.tags.isEmpty()) {
            ((SearchActivity) fragment.activity).showNoMatchDialog(((SearchSuitLoader)fragment.dataLoader).headData.board);
        }
    }
}
