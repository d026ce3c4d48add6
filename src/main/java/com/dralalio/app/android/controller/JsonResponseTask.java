/*
 * Runs on a worker thread after an HTTP success and sorts the JSON body into a normal result or an
 * API error, posting UI work through the top activity.
 */
package com.dralalio.app.android.controller;

import android.app.Activity;

import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.captcha.CaptchaActivity;
import com.dralalio.app.android.ui.page.launch.AppStart;
import com.dralalio.app.android.ui.page.user.login.Login;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

/**
 * 结果预处理
 */
class JsonResponseTask implements Runnable {

    final JsonResponseHandler handler;
    final JSONObject response;

    JsonResponseTask(JsonResponseHandler jsonHandler, JSONObject jsonObject) {
        this.handler = jsonHandler;
        this.response = jsonObject;
    }

    @Override
    public void run() {
        LogUtil.debug("http request response => " + Thread.currentThread().getName());
        int result = response.optInt("result");
        String msg = response.optString("msg");
        // optInt gives 0 for a missing "result" and optString gives "" for a missing "msg", so
        // either case counts as success. Only a non-zero result together with a msg starting with
        // "{" takes the error path. Exceptions thrown by the handler are logged and swallowed.
        if (result == 0 || !msg.startsWith("{")) {
            try {
                handler.onSuccess(response);
            }catch (Exception e){
                e.printStackTrace();
                LogUtil.debug("异步执行异常");
            }
        } else {

            Activity activity = ActivityStack.getInstance().peekTopActivity();
            // The error text is read from msg parsed as an object; when no activity is showing,
            // onFailure is never called.
            String message = response.optJSONObject("msg").optString("message");
            if(activity != null) {
                activity.runOnUiThread(new ErrorNotifyTask(JsonResponseTask.this, message, result));
            }
            if (activity instanceof AppStart || activity instanceof Login || activity == null) {
                return;
            }
            // Results 2, 3 and 4 log out. Result 5 logs out only when "method" contains
            // "user.init", so 5 with "user.getInfo" does not. Logout also needs the top activity
            // to be a BaseActivity.
            if ((result >= 2 && result <= 4) || (result == 5 && response.optString("method").contains("user.init"))) {

                if (activity instanceof BaseActivity) {
                    AppContext.instance.logoutAndClear();
                    activity.runOnUiThread(new HideProgressTask(JsonResponseTask.this));
                    ((BaseActivity) activity).launchLogin(true);
                }
            } else if (result == 7907) {
                CaptchaActivity.start(activity);
            }
        }
    }
}
