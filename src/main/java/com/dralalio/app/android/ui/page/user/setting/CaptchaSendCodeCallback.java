/*
 * Handles the reply to a verification-code request on the bind-phone screen: a reply whose
 * data.success is not true, and any failure, post message 2 to the screen's handler; a successful
 * send does nothing.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class CaptchaSendCodeCallback extends JsonResponseHandler {
    final BindPhoneActivity activity;

    CaptchaSendCodeCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (!response.optJSONObject("data").optBoolean("success", false)) {
            activity.handler.sendEmptyMessage(2);
            // The reply arrives off the main thread, so hiding the captcha goes through
            // runOnUiThread.
            activity.runOnUiThread(new HideCaptchaRunnable(this));
        }
    }

    @Override
    public void onFailure(Throwable error, String errorCode) {
        // Error code 7906 shows the captcha before the common failure steps.
        if (TextUtils.equals(errorCode, String.valueOf(7906))) {
            activity.toggleCaptcha(true);
        }
        activity.handler.sendEmptyMessage(2);
        String errorMsg = error.getMessage();
        // An error without a message toasts the no-network string instead.
        if (TextUtils.isEmpty(errorMsg)) {
            ImageLoadUtils.showToast(activity.getString(R.string.network_not_connect));
        } else {
            ImageLoadUtils.showToast(errorMsg);
        }
    }
}
