/*
 * Login request callback that only turns each outcome into a Message for the Handler it was given.
 * Code 1 carries the JSON reply, code 2 carries a failure text, and code 3 reports a network error
 * with no payload. All reaction to these happens where that Handler processes them.
 */
package com.dralalio.app.android.ui.page.user.login;

import android.accounts.NetworkErrorException;
import android.os.Handler;
import android.os.Message;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class LoginResponseHandler extends JsonResponseHandler {
    final Login login;
    final Handler handler;

    LoginResponseHandler(Login login, Handler handler) {
        this.login = login;
        this.handler = handler;
    }

    @Override
    public void onSuccess(JSONObject json) {
        LogUtil.debug(json.toString());
        // Message.obtain takes a Message from the platform's pool instead of allocating a new one
        // for each reply.
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = json;
        handler.sendMessage(msg);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        Message msg = Message.obtain();
        msg.what = 2;
        msg.obj = error.getMessage();
        // A failure whose exception has no message still sends code 2, with a fixed notice, so the
        // receiver always has text to toast.
        if (msg.obj == null) {
            msg.obj = "连接超时，请检查网络!";
        }
        handler.sendMessage(msg);
    }

    @Override
    public void onNetworkError(NetworkErrorException error) {
        handler.sendEmptyMessage(3);
    }
}
