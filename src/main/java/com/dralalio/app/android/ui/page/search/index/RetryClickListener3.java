package com.dralalio.app.android.ui.page.search.index;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * Retries the result load with the current keyword, without clearing the list.
 */
class RetryClickListener3 extends DebouncedClickListener {
    final SearchUserListFragment fragment;

    RetryClickListener3(SearchUserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        fragment.refreshViewByType(2);
        fragment.resultData.load(fragment.requestData(fragment.resultData));
    }
}
