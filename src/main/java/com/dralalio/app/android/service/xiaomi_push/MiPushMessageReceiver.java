/*
 * Receives push messages and command results from the MiPush SDK, keeps the latest values in
 * instance fields and passes outcomes to MiPushHelper. The message callback records the message id
 * and either the topic or the alias, then hands the id and payload to MiPushHelper.handleMessage.
 * The command callback stores the command, result code and reason first, then branches on the
 * command name. Register results go to MiPushHelper's success or failure calls, while alias, topic
 * and accept-time results only update fields.
 */
package com.dralalio.app.android.service.xiaomi_push;

import android.text.TextUtils;

import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.f;
import com.xiaomi.mipush.sdk.g;
import com.dralalio.app.android.AppContext;

import java.util.List;

/**
 * 接收小米推送的消息和命令结果。
 */
public class MiPushMessageReceiver extends PushMessageReceiver {

    private String messageId;
    /**
     * Starts at -1 so isSuccess reports failure until a command result has been stored.
     */
    private long resultCode = -1;
    private String reason;
    private String command;
    private String regId;
    private String topic;
    private String alias;
    private String acceptTimeStart;
    private String acceptTimeEnd;

    @Override
    public final void a(g message) {
        messageId = message.c();

        // The topic wins over the alias: if both are non-empty only the topic is stored, and if
        // both are empty neither field changes.
        if (!TextUtils.isEmpty(message.d())) {
            topic = message.d();
        } else if (!TextUtils.isEmpty(message.a())) {
            alias = message.a();
        }

        new StringBuilder("--->123 parseReceiveMessage = ").append(message);
        new StringBuilder("--->123 parseReceiveMessage = ").append(message.e());

        MiPushHelper.handleMessage(messageId, message.e());
    }

    @Override
    public final void a(f commandResult) {
        command = commandResult.b();
        List<String> arguments = commandResult.c();
        // This must be set before isSuccess is called below, because isSuccess reads this field.
        resultCode = commandResult.e();
        reason = commandResult.d();
        new StringBuilder("--->123 onCommandResult command = ").append(command);
        new StringBuilder("--->123 onCommandResult arguments = ").append(arguments);
        new StringBuilder("--->123 onCommandResult mResultCode = ").append(resultCode);
        new StringBuilder("--->123 onCommandResult mReason = ").append(reason);
        if ("register".equals(command)) {
            // A register result needs exactly one argument; a null list, an empty list or extra
            // arguments all take the failure path.
            if (arguments != null && arguments.size() == 1) {
                if (isSuccess() == true) {
                    regId = arguments.get(0);
                    // 长度不足60的regId视为无效
                    if (TextUtils.isEmpty(regId) || regId.length() < 60) {
                        MiPushHelper.onInvalidRegId();
                        MiPushHelper.afterRegisterFailed();
                    } else {
                        // When a previous user id exists it goes to d.f before the current userId
                        // goes to d.e.
                        if (!TextUtils.isEmpty(AppContext.previousUserId)) {
                            d.f(AppContext.instance, AppContext.previousUserId);
                        }
                        d.e(AppContext.instance, AppContext.userId);
                        MiPushHelper.onRegistered(regId);
                    }
                    new StringBuilder("--->123 onCommandResult mRegId = ").append(regId);
                } else {
                    MiPushHelper.onRegisterFailed();
                    MiPushHelper.afterRegisterFailed();
                }
            } else {
                MiPushHelper.onRegisterFailed();
                MiPushHelper.afterRegisterFailed();
            }
        } else if ("set-alias".equals(command) || "unset-alias".equals(command)) {
            // A failed alias command returns without changing alias, but topic results below
            // update topic without checking success.
            if (!isSuccess()) {
                return;
            }
            if (arguments != null && arguments.size() == 1) {
                alias = arguments.get(0);
                new StringBuilder("--->123 onCommandResult mAlias = ").append(alias);
            }
        } else if (MiPushClient.COMMAND_SUBSCRIBE_TOPIC.equals(command) || MiPushClient.COMMAND_UNSUBSCRIBE_TOPIC.equals(command)) {
            if (arguments != null && arguments.size() == 1) {
                topic = arguments.get(0);
            }
        } else if ("accept-time".equals(command)) {
            // Accept-time needs exactly two arguments, start then end; any other count keeps both
            // old values.
            if (arguments != null && arguments.size() == 2) {
                acceptTimeStart = arguments.get(0);
                acceptTimeEnd = arguments.get(1);
            }
        }
    }

    private boolean isSuccess() {
        // Only result code 0 counts as success; any other value, including the initial -1, is
        // failure.
        return 0 == resultCode ? true : false;
    }

}
