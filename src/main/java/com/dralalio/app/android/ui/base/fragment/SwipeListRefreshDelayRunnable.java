/*
 * Delayed task posted by SwipeListRefreshListener that stops the pull-down animation on the
 * fragment's swipeListView, reached through the listener, whether or not the load has finished.
 */
package com.dralalio.app.android.ui.base.fragment;

import com.dralalio.app.android.utils.LogUtil;

/**
 * Ends the pull-down refresh animation.
 */
class SwipeListRefreshDelayRunnable implements Runnable {
    final SwipeListRefreshListener listener;

    SwipeListRefreshDelayRunnable(SwipeListRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        LogUtil.debug("PULL_DOWN_REFRESH postDelay, refreshComplete!");
        listener.fragment.swipeListView.onRefreshComplete();
    }
}
