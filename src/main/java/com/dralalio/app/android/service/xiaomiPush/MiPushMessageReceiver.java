/*
 * Receives Xiaomi push callbacks. Message payloads go to PushUtils.parsePushMessage with the SDK's
 * notified flag, and command results update per-instance fields that are logged. A successful
 * register stores the registration id statically, re-applies alias and topic through
 * XiaomiPushHelper, and posts the id to the app handler as message 3 with platform 0. A failed
 * register marks the helper for init and starts it again, which retries registration when the
 * stored config is usable.
 */
package com.dralalio.app.android.service.xiaomiPush;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.service.PushMessage;
import com.dralalio.app.android.service.PushUtils;
import com.dralalio.app.android.utils.LogUtil;

import java.util.List;

public class MiPushMessageReceiver extends PushMessageReceiver {

	/**
	 * Static so it outlives this receiver instance; it stays null until a register command
	 * succeeds.
	 */
	public static String mRegId;  // 应用在小米推送平台的唯一标识
	/**
	 * -1 until a command result arrives; the checks below treat 0 as success.
	 */
	private long mResultCode = -1;  //小米推送平台相应的错误码
	private String mReason;
	private String mCommand;
	private String mMessage;
	private String mTopic;
	private String mAlias;
	private String mStartTime;
	private String mEndTime;


	@Override
	public void onReceiveMessage(Context context, MiPushMessage message) {
		mMessage = message.getContent();
		// Topic takes priority: the alias is recorded only when the message has no topic.
		if (!TextUtils.isEmpty(message.getTopic())) {
			mTopic = message.getTopic();
		} else if (!TextUtils.isEmpty(message.getAlias())) {
			mAlias = message.getAlias();
		}
		LogUtil.debug("--->123 parseReceiveMessage = " + message);
		LogUtil.debug("--->123 parseReceiveMessage = " + message.isNotified());
		PushUtils.parsePushMessage(mMessage, message.isNotified());
	}

	@Override
	public void onCommandResult(Context context, MiPushCommandMessage message) {
		mCommand = message.getCommand();
		List<String> arguments = message.getCommandArguments();
		// A missing or short argument list yields empty strings instead of an index error; for
		// register, the first argument is the registration id.
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments
				.get(0) : "");
		String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments
				.get(1) : "");
		mResultCode = message.getResultCode();
		mReason = message.getReason();
		LogUtil.debug("--->123 onCommandResult command = " + mCommand);
		LogUtil.debug("--->123 onCommandResult arguments = " + arguments);
		LogUtil.debug("--->123 onCommandResult mResultCode = " + mResultCode);
		LogUtil.debug("--->123 onCommandResult mReason = " + mReason);

		if ("register".equals(mCommand)) {
			if (message.getResultCode() == 0L) {
				mRegId = cmdArg1;
				//注册成功后，重新设置alias和topic
				XiaomiPushHelper.clearAliasesAndTopics();
				PushMessage pushMessage = new PushMessage();
				pushMessage.token = mRegId;
				pushMessage.platform = 0;
				AppContext.getAppHandler().sendMessage(
						AppContext.getAppHandler().obtainMessage(3, pushMessage));
				LogUtil.debug("--->123 onCommandResult mRegId = " + mRegId);
			} else {
				// resetInit sets needInit back to true, so startMiPush registers again when the
				// stored config is usable.
				XiaomiPushHelper.resetInit();
				XiaomiPushHelper.startMiPush();
			}
		} else if ("set-alias".equals(mCommand) ||
				"unset-alias".equals(mCommand)) {
			if (message.getResultCode() == 0L) {
				mAlias = cmdArg1;
				LogUtil.debug("--->123 onCommandResult mAlias = " + mAlias);
			}
		} else if ("subscribe-topic".equals(mCommand) ||
				"unsubscibe-topic".equals(mCommand)) {
			if (message.getResultCode() == 0L) {
				mTopic = cmdArg1;
			}
			// Logged even on failure, in which case the previous topic value is shown.
			LogUtil.debug("--->123 onCommandResult mTopic = " + mTopic);
		} else if ("accept-time".equals(mCommand)) {
			if (message.getResultCode() == 0L) {
				// For accept-time, the first argument is stored as the start and the second as the
				// end.
				mStartTime = cmdArg1;
				mEndTime = cmdArg2;
			}
		}
	}
	
}
