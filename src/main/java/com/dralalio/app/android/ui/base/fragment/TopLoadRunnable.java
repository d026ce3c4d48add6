/*
 * Task that ends the refresh animation of BaseTopViewPagerFragment's refreshLayout when run.
 */
package com.dralalio.app.android.ui.base.fragment;

/**
 * Ends the refresh animation.
 */
class TopLoadRunnable implements Runnable {
    final BaseTopViewPagerFragment fragment;

    TopLoadRunnable(BaseTopViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.onRefreshComplete();
    }
}
