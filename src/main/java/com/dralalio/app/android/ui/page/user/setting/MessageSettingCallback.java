/*
 * Callback for the request that saves message settings. It only logs the boolean "result" inside
 * the response's "data" object. Failures and network errors are ignored.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class MessageSettingCallback extends JsonResponseHandler {
    final MySettingActivity activity;

    MessageSettingCallback(MySettingActivity mySettingActivity) {
        activity = mySettingActivity;
    }

    @Override
    public void onFailure(Throwable error, String content) {
    }

    @Override
    public void onSuccess(JSONObject response) {
        // A null response logs nothing.
        if (response != null) {
            try {
                // getJSONObject throws when "data" is missing, and that lands in the catch below.
                // optBoolean gives false when "result" is absent.
                LogUtil.debug((new StringBuilder()).append("\u6D88\u606F\u8BBE\u7F6E success = ").append(response.getJSONObject("data").optBoolean("result")).toString());
            } catch (JSONException e) {
                LogUtil.error(e.getMessage(), e);
            }
        }
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
    }
}
