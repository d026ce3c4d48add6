/*
 * Runs app-wide UI work on the looper it is given, dispatching on msg.what to toasts, push token
 * upload, unread badge refresh, boot tasks, dismissal of the message banner and a new-user reward
 * event. Most cases first remove any queued messages with the same code, so a burst of identical
 * requests collapses into the one being handled. Callers pass data in obj and arg1: text and
 * gravity for toasts, a PushMessage for the token, and a Boolean plus a number for the badge.
 */
package com.dralalio.app.android;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dralalio.app.android.event.NewUserRewardEvent;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.service.CYZSService;
import com.dralalio.app.android.service.PushMessage;
import com.dralalio.app.android.service.PushUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

class AppHandler extends Handler {
    static final int UN_NETWORK = 1;
    static final int APP_TOAST = 2;
    static final int APP_START_PUSH_MESSAGE = 3;
    static final int APP_REFRESH_PUSH_BADGE = 4;
    static final int APP_REFRESH_BOOT_TASKS = 5;
    static final int MSG_NOTIFY_DISMISS = 6;
    static final int APP_BOTTOM_TOAST = 7;
    static final int APP_START_NEW_USER_EVENT = 8;

    AppHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case UN_NETWORK:
                //没链接网络，提示用户
                removeMessages(UN_NETWORK);
                ImageLoadUtils.showResToast(R.string.app_not_connect_network);
                break;

            case APP_TOAST:
                //应用提示
                removeMessages(APP_TOAST);
                if (msg.obj != null) {
                    // obj is turned into text with String.valueOf, and arg1 is passed through as
                    // the toast's gravity.
                    ImageLoadUtils.showToastAtGravity(String.valueOf(msg.obj), msg.arg1);
                }
                break;

            case APP_START_PUSH_MESSAGE:
                // A push token arrived: send it to the server with its channel.
                removeMessages(APP_START_PUSH_MESSAGE);
                if (msg.obj != null) {
                    // obj must be a PushMessage here, or the cast throws.
                    PushMessage pushMessage = (PushMessage) msg.obj;
                    PushUtils.registerPushToken(pushMessage.token, pushMessage.platform);
                }
                break;

            case APP_REFRESH_PUSH_BADGE:
                //刷新message部分提醒标志
                removeMessages(APP_REFRESH_PUSH_BADGE);
                if (msg.obj != null) {
                    // obj must be a Boolean, and arg1 is forwarded as the first argument of
                    // updateUnreadBadge.
                    PushUtils.updateUnreadBadge(msg.arg1, (Boolean) msg.obj);
                }
                break;

            case APP_REFRESH_BOOT_TASKS:
                //执行启动任务
                removeMessages(APP_REFRESH_BOOT_TASKS);
                CYZSService.runBootTask(AppContext.baseContext);
                break;

            case MSG_NOTIFY_DISMISS:
                //移除消息提示
                MessageNotifier.getInstance().removeMessageView();
                break;

            case APP_BOTTOM_TOAST:
                //应用在底部提示
                removeMessages(APP_BOTTOM_TOAST);
                if (msg.obj != null) {
                    String content = String.valueOf(msg.obj);
                    // The bottom offset is read from a dimension resource each time the message is
                    // handled, and arg1 again supplies the gravity.
                    int yOffset = AppContext.baseContext.getResources().getDimensionPixelOffset(R.dimen.dimens_auto_100_sw320);
                    ImageLoadUtils.showToastAtOffset(content, msg.arg1, yOffset);
                }
                break;

            case APP_START_NEW_USER_EVENT:
                // This case posts an EventBus event with a null payload, and unlike most cases it
                // leaves queued duplicates in place.
                org.greenrobot.eventbus.EventBus.getDefault().post(new NewUserRewardEvent(EventType.NEW_USER_REWARD, null));
                break;
        }
    }
}
