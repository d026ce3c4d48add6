/*
 * Runnable that starts a user search in SearchUserListFragment. It hides historyContainer, marks
 * the activity as submitting, and for a new non-null keyword clears old results and loads fresh
 * ones.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.view.View;

class SearchUserRunnable implements Runnable {
    final SearchUserListFragment fragment;
    final String keyword;

    SearchUserRunnable(SearchUserListFragment fragment, String keyword) {
        this.fragment = fragment;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        fragment.historyContainer.setVisibility(View.GONE);
        ((SearchActivity) fragment.activity).submitting = true;
        // A repeated or null keyword skips reloading, but history stays hidden and submitting
        // stays set.
        if (keyword != null && !keyword.equals(fragment.keyword)) {
            fragment.keyword = keyword;
            fragment.setHistoryVisibility(View.GONE);
            fragment.resultData.setKeyword(keyword);
            fragment.resultData.dataList.clear();
            fragment.refreshViewByType(2);
            fragment.resultData.load(fragment.requestData(fragment.resultData));
            fragment.refreshHistory();
        }
    }
}
