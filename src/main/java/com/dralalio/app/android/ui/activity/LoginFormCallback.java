/*
 * Turns the reply to the account-login request into messages for the activity's LoginHandler.
 * Message 21 carries the JSON on success, 22 marks a failure and 24 a network error. All UI work
 * is left to handleMessage.
 */
package com.dralalio.app.android.ui.activity;

import android.accounts.NetworkErrorException;
import android.os.Message;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class LoginFormCallback extends JsonResponseHandler {
    final LoginRegistActivity activity;

    LoginFormCallback(LoginRegistActivity loginRegistActivity) {
        super();
        activity = loginRegistActivity;
    }

    @Override
    public void onFailure(Throwable error, String code) {
        // Failures go to handler as message 22. A null error message is replaced with a fixed
        // timeout text, but LoginHandler does not read obj for 22.
        Message message = Message.obtain();
        message.what = 22;
        message.obj = error.getMessage();
        if(message.obj == null) {
            message.obj = "连接超时，请检查网络!";
        }

        activity.handler.sendMessage(message);
    }

    @Override
    public void onNetworkError(NetworkErrorException error) {
        activity.handler.sendEmptyMessage(24);
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The toast needs result 0, but the login way is stored and message 21 is sent for every
        // response. LoginHandler then decides the outcome from result.
        if (response != null && response.optInt("result", -1) == 0) {
            ImageLoadUtils.showToast("登录成功");
        }
        // Stores the login way as "Account:" followed by lastPhone, which LoginClickListener set
        // when the request was made.
        AppSettings.getInstance().putString(activity.loginWayKey, "Account:" + activity.lastPhone);
        Message message = Message.obtain();
        message.what = 21;
        message.obj = response;
        activity.handler.sendMessage(message);
        EventStats.trackEventWithType("view", "", "loginForm", "login", null);
    }
}
