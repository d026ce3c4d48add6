/*
 * Runnable that attaches the fragment's hintAdapter to historyListView and then calls
 * refreshHistory, so the refresh acts on the newly set adapter.
 */
package com.dralalio.app.android.ui.page.search.index;

class ApplyAdapterRunnable implements Runnable {
    final SearchUserListFragment fragment;

    ApplyAdapterRunnable(SearchUserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.historyListView.setAdapter(fragment.hintAdapter);
        fragment.refreshHistory();
    }
}
