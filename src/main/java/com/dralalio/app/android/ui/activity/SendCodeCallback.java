/*
 * Handles the reply to an SMS-code request. On success the shared countDownTimer starts. On
 * failure, the send button chosen by captchaType (2 for register, 1 for login) is re-enabled and
 * an error toast is shown.
 */
package com.dralalio.app.android.ui.activity;

import android.text.TextUtils;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class SendCodeCallback extends JsonResponseHandler {
    final LoginRegistActivity activity;

    SendCodeCallback(LoginRegistActivity loginRegistActivity) {
        super();
        activity = loginRegistActivity;
    }

    @Override
    public void onFailure(Throwable error, String code) {
        if(activity.captchaType == 2) {
            activity.setSendButtonEnabled(activity.registerSendButton, true);
        }
        else if(activity.captchaType == 1) {
            activity.setSendButtonEnabled(activity.loginSendButton, true);
        }

        // Code 7906 also shows the resource toast and turns the captcha on. One of the two toasts
        // below is still shown afterwards, so this case produces two toasts.
        if(TextUtils.equals(code, String.valueOf(7906))) {
            ImageLoadUtils.showResToast(2131231192);
            activity.toggleCaptcha(true);
        }

        if(!TextUtils.isEmpty(error.getMessage())) {
            ImageLoadUtils.showToast(error.getMessage());
        }
        else {
            ImageLoadUtils.showResToast(2131231192);
        }
    }

    @Override
    public void onSuccess(JSONObject response) {
        if(response != null) {
            JSONObject data = response.optJSONObject("data");
            // The countdown starts only when data.success is true. A null response does nothing at
            // all.
            if((data != null) && (data.optBoolean("success", false))) {
                activity.countDownTimer.start();
            }
            else {
                ImageLoadUtils.showResToast(2131231192);
            }
        }
    }
}
