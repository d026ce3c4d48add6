/*
 * Delayed task from TopRefreshListener that calls onRefreshComplete on the fragment's
 * refreshLayout, reached through the listener.
 */
package com.dralalio.app.android.ui.base.fragment;

/**
 * Ends the pull-down refresh animation.
 */
class TopRefreshDelayRunnable implements Runnable {
    final TopRefreshListener listener;

    TopRefreshDelayRunnable(TopRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.refreshLayout.onRefreshComplete();
    }
}
