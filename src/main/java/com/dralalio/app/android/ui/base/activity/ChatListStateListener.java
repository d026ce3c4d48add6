/*
 * Passes each count change reported by the data layer straight to the chat list activity's
 * showUpdateCount.
 */
package com.dralalio.app.android.ui.base.activity;

import com.dralalio.app.android.data.PageCallback;

class ChatListStateListener implements PageCallback {

    final BaseChatListActivity activity;

    ChatListStateListener(final BaseChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountChanged(int count) {
        activity.showUpdateCount(count);
    }
}
