/*
 * Runnable posted after a pull-down refresh. It ends the fragment's pull-to-refresh spinner
 * whether or not the load has finished.
 */
package com.dralalio.app.android.ui.page.fashion.home;

class DelayedStopRefresh implements Runnable {
    final RefreshListener refreshListener;

    DelayedStopRefresh(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.fragment.refreshView.onRefreshComplete();
    }
}
