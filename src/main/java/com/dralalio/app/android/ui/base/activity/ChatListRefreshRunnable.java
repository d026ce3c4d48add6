/*
 * Posted by ChatListPullListener 3 seconds after a pull-down. It logs, then ends the refresh
 * animation on the activity reached through that listener.
 */
package com.dralalio.app.android.ui.base.activity;

import com.dralalio.app.android.utils.LogUtil;

class ChatListRefreshRunnable implements Runnable {
    final ChatListPullListener listener;

    ChatListRefreshRunnable(ChatListPullListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        LogUtil.debug("PULL_DOWN_REFRESH postDelay, refreshComplete!");
        listener.activity.refreshListView.onRefreshComplete();
    }
}
