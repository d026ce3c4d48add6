/*
 * Redraws the whole new forum home list when run, if the fragment's adapter exists. The adapter is
 * cast to the multi-type adapter, so it must be one.
 */
package com.dralalio.app.android.ui.page.forum.home;

import com.dralalio.app.android.ui.page.forum.home.adapter.ForumMultiTypeAdapter;

class RefreshRunnable implements Runnable {
    final ForumNewHomeFragment fragment;

    RefreshRunnable(ForumNewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.adapter != null) {
            ((ForumMultiTypeAdapter) fragment.adapter).notifyDataSetChanged();
        }
    }
}
