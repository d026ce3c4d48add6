/*
 * Runnable posted to the UI thread that asks a fragment to refresh when it implements
 * FragmentRefreshable; any other fragment is left alone.
 */
package com.dralalio.app.android.ui.page.search.index;

import com.dralalio.app.android.ui.base.fragment.BaseFragment;

class FragmentRefreshTask implements Runnable {
    final SearchDataCallback callback;
    final BaseFragment fragment;

    FragmentRefreshTask(SearchDataCallback callback, BaseFragment fragment) {
        this.callback = callback;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (this.fragment instanceof FragmentRefreshable) {
            ((FragmentRefreshable)this.fragment).refresh();
        }

    }
}
