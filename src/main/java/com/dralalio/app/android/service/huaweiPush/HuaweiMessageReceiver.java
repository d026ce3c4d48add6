/*
 * Receives callbacks from the Huawei push agent for raw messages, notification events and the
 * device token. Message bytes are decoded as UTF-8 and passed to PushUtils.parsePushMessage with
 * false. Payloads from an opened or button-clicked notification are unwrapped from a JSON array
 * and passed with true. A new token is stored in the static field, triggers a tag reset through
 * HuaweiPushHelper, and is posted to the app handler as message 3 with platform 1.
 */
package com.dralalio.app.android.service.huaweiPush;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.android.pushagent.PushReceiver.Event;
import com.huawei.android.pushagent.api.PushEventReceiver;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.service.PushMessage;
import com.dralalio.app.android.service.PushUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.JsonUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收推送消息的服务
 * 
 *
 */

public class HuaweiMessageReceiver extends PushEventReceiver {

	/**
	 * Static so other classes can read the latest token from onToken; it is null until the first
	 * callback.
	 */
	public static String token;  // 应用在华为推送平台的唯一标识
	public static String TAG = "HuaweiMessageReceiver";

	/**
	 * 收到推送消息的回调
	 *
	 */
	@Override
	public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
		String content = "";
		// Both branches decode as UTF-8; if the older path throws, content stays empty and the
		// emptiness check below drops the message.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
			content = new String(msg, StandardCharsets.UTF_8);
		else {
			try {
				content = new String(msg, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		LogUtil.debug("content: " + content);
		if(!TextUtils.isEmpty(content)) {
			PushUtils.parsePushMessage(content, false);
		}
		return false;
	}

	/**
	 * 事件接收的回调
	 * 	
	 */
	@Override
	public void onEvent(Context context, Event event, Bundle extras) {
		LogUtil.debug("event: " + event);
		if (Event.PLUGINRSP.equals(event)) {
			// A failed tag report triggers a full reset, which deletes the existing tags and sets
			// uid again, so the next report retries.
			boolean isReportSuccess = extras.getBoolean("isReportSuccess", false);
			if(isReportSuccess) {
				LogUtil.debug("set tags success");
			} else {
				LogUtil.debug("set tags failed");
				HuaweiPushHelper.resetTags();
			}
		} else if (Event.NOTIFICATION_OPENED.equals(event)
				|| Event.NOTIFICATION_CLICK_BTN.equals(event)) {
			int notifyId = extras.getInt("pushNotifyId", 0);
			// Zero is the default when the extra is missing, so only a real id cancels the shown
			// notification.
			if (0 != notifyId) {
				NotificationManager manager = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);
				manager.cancel(notifyId);
			}
			String content = extras.getString("pushMsg");
			LogUtil.debug(content);

			if (!TextUtils.isEmpty(content)) {
				JSONArray jsonArray = JsonUtils.parseArray(content);
				if(jsonArray != null) {
					// Only the first element that has a data key is parsed and the break ends the
					// loop; a JSONException on one element moves on to the next.
					for(int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = null;
						try {
							jsonObject = jsonArray.getJSONObject(i);
							if(!jsonObject.has("data"))
								continue;
							String jsonString = jsonObject.getString("data");
							PushUtils.parsePushMessage(jsonString, true);
							break;
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			}

		}
		super.onEvent(context, event, extras);
	}

	@Override
	public void onToken(Context context, String s, Bundle bundle) {
		token = s;
		LogUtil.debug("token: " + token);
		HuaweiPushHelper.resetTags();
		// Platform 1 marks Huawei here; the Xiaomi receiver posts the same message code 3 with
		// platform 0.
		PushMessage message = new PushMessage();
		message.token = token;
		message.platform = 1;
		AppContext.getAppHandler().sendMessage(
				AppContext.getAppHandler().obtainMessage(3, message));
	}
}
