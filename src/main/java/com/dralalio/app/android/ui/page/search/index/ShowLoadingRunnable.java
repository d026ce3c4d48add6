/*
 * Runnable that makes SearchUserListFragment's historyContainer visible again, the reverse of the
 * hide done in SearchUserRunnable.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.view.View;

class ShowLoadingRunnable implements Runnable {
    final SearchUserListFragment fragment;
    ShowLoadingRunnable(SearchUserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.historyContainer.setVisibility(View.VISIBLE);
    }
}
