/*
 * On a debounced tap of the retry view, refreshes the user list fragment's view for type 2, then
 * loads resultData with the request the fragment builds from that same resultData.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class UserListRetryClickListener extends DebouncedClickListener {
    final SearchUserListFragment fragment;

    UserListRetryClickListener(SearchUserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        fragment.refreshViewByType(2);
        fragment.resultData.load(fragment.requestData(fragment.resultData));
    }
}
