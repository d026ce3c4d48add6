/*
 * Receiver for app-internal actions that drives mainActivity.unreadHandler: the user-data update
 * action and some new-message broadcasts post to it, while the user-init-complete action instead
 * refreshes user info through MainActivity.refreshUserInfo.
 */
package com.dralalio.app.android.ui.page.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dralalio.app.android.ui.page.chat.detail.MessageBoardActivity;
import com.dralalio.app.android.utils.LogUtil;

/**
 * Action广播处理
 */
class MainActionReceiver extends BroadcastReceiver {
    final MainActivity mainActivity;

    MainActionReceiver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Every refresh path sends an empty message 0 to unreadHandler. Actions other than the three
     * checked are ignored.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtil.debug("MainAction receiver action :" + action);
        if (TextUtils.equals(action, "cyzs_update_user_data")) {
            mainActivity.unreadHandler.sendEmptyMessage(0);
        } else if (TextUtils.equals(action, "cyzs_user_init_complete")) {
            // Refreshes with false as the second argument rather than posting to unreadHandler.
            MainActivity.refreshUserInfo(mainActivity, false);
        }
        //新消息广播
        else if (TextUtils.equals(action, "cyzs_new_message")) {
            Bundle data = intent.getExtras();
            // The message type comes from the extra_new_message_type extra; types 2 and 3 always
            // post, type 1 posts only conditionally, and any other type posts nothing.
            int type = data.getInt("extra_new_message_type");
            LogUtil.debug("GoIMPushService-----MainActivity new message type:" + type);
            if (type == 3) {
                mainActivity.unreadHandler.sendEmptyMessage(0);
            } else if (type == 1) {
                String chatUserId = data.getString("extra_new_message_data");
                //如果续聊消息时当前正在聊天的,则不更新
                if (!TextUtils.equals(chatUserId, MessageBoardActivity.currentChatUserId)) {
                    mainActivity.unreadHandler.sendEmptyMessage(0);
                }
            } else if (type == 2) {
                mainActivity.unreadHandler.sendEmptyMessage(0);
            }
        }
    }
}
