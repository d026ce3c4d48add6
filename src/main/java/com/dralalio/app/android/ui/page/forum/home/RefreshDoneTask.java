/*
 * Ends the pull-to-refresh spinner of the listener's fragment; ForumHomeRefreshListener posts it
 * with a delay.
 */
package com.dralalio.app.android.ui.page.forum.home;

class RefreshDoneTask implements Runnable {
    final ForumHomeRefreshListener listener;

    RefreshDoneTask(ForumHomeRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.fragment.refreshLayout.onRefreshComplete();
    }
}
