/*
 * Debounced click handler that starts UserChatListActivity, using the message centre activity as
 * the launching context.
 */
package com.dralalio.app.android.ui.page.user.message;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chat.list.UserChatListActivity;

/**
 * Chat entry of the message centre header: opens the chat list.
 */
class ContactSellerClickListener extends DebouncedClickListener {
    final MessageCenterListActivity activity;

    ContactSellerClickListener(MessageCenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Only navigates: no unread count or badge is changed here, unlike the count entries.
        UserChatListActivity.start(activity);
    }
}
