/*
 * Passes page index changes from the data layer straight to BaseChatListActivity.onIndexChanged,
 * with no filtering or thread switch.
 */
package com.dralalio.app.android.ui.base.activity;

import com.dralalio.app.android.data.IndexListener;

class ChatListPageCallback implements IndexListener {
    final BaseChatListActivity activity;

    ChatListPageCallback(BaseChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexChanged(int index) {
        activity.onIndexChanged(index);
    }
}
