/*
 * Passes local "cyzs_new_message" broadcasts on to the activity. Only type-1 messages whose user
 * id equals MessageBoardActivity.currentChatUserId trigger onNewMessage. Because that id is
 * cleared in onStop, messages that arrive while the screen is stopped do not reload it.
 */
package com.dralalio.app.android.ui.page.chat.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dralalio.app.android.utils.LogUtil;

class NewMessageReceiver extends BroadcastReceiver {

    final MessageBoardActivity activity;

    NewMessageReceiver(MessageBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), "cyzs_new_message")) {
            if (intent.getExtras().getInt("extra_new_message_type") == 1) {
                String chatUserId = intent.getExtras().getString("extra_new_message_data");
                if (TextUtils.equals(chatUserId, MessageBoardActivity.currentChatUserId)) {
                    LogUtil.debug("GoIMPushService-----messageBoard new message");
                    activity.onNewMessage();
                }
            }
        }
    }
}
