/*
 * Runnable that, when posted, ends the chat list's pull-to-refresh state; it does the same work as
 * RefreshCompleteTask but holds the activity directly.
 */
package com.dralalio.app.android.ui.base.activity;

import com.dralalio.app.android.utils.LogUtil;

class ChatListRefreshTask implements Runnable {

    final BaseChatListActivity activity;

    ChatListRefreshTask(final BaseChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LogUtil.debug("PULL_DOWN_REFRESH postDelay, refreshComplete!");
        activity.refreshListView.onRefreshComplete();
    }
}
