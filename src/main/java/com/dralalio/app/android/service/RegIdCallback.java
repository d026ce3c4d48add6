/*
 * Handles the reply to the push token upload. The upload counts as successful only when the reply
 * has data with success set to true. Every other outcome runs the same two steps: it resets the
 * Xiaomi init state and marks registration pending again through PushUtils.setPushEnabled(true),
 * so a later registerPush repeats the registration. That covers a false or missing flag, a missing
 * data object, an HTTP failure and a network error.
 */
package com.dralalio.app.android.service;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.service.xiaomiPush.XiaomiPushHelper;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class RegIdCallback extends JsonResponseHandler {

        @Override
        public void onSuccess(JSONObject response) {

            boolean success = false;
            try {
                if (response != null) {
                    // getJSONObject throws JSONException when data is missing, leaving success
                    // false for the finally block.
                    JSONObject data = response.getJSONObject("data");
                    if (data.has("success")) {
                        success = data.optBoolean("success");
                    }
                }
                LogUtil.debug("send regId success.");
                if (success) {
                    // The finally block still runs after this return, but with success true it
                    // does nothing.
                    return;
                }
            } catch (JSONException e) {
                LogUtil.debug("send regId failed.");
            } finally {
                // Runs on every exit from onSuccess, so a JSON error and a false flag get the same
                // reset.
                if (!success) {
                    // 有异常或者目标服务器返回失败，设置为需要重新执行init
                    XiaomiPushHelper.resetInit();
                    PushUtils.setPushEnabled(true);
                }
            }
        }

        @Override
        public void onFailure(Throwable e, String responseString) {
            XiaomiPushHelper.resetInit();
            PushUtils.setPushEnabled(true);
        }

        @Override
        public void onNetworkError(NetworkErrorException error) {
            XiaomiPushHelper.resetInit();
            PushUtils.setPushEnabled(true);
        }
    }
