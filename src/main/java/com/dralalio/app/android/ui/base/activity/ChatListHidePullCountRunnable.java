/*
 * Hides the chat list's tip text. ChatListPullCountRunnable posts it after showing the
 * pull-refresh count.
 */
package com.dralalio.app.android.ui.base.activity;

import android.view.View;

class ChatListHidePullCountRunnable implements Runnable {
    final ChatListPullCountRunnable runnable;

    ChatListHidePullCountRunnable(ChatListPullCountRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.activity.tipText.setVisibility(View.GONE);
    }
}
