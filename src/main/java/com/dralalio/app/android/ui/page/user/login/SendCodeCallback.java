/*
 * Handles the reply to Register's request for a verification code. A reply with data.success true
 * restarts Register's countdown and hides the captcha on the UI thread. Other non-null replies
 * toast a failure. On failure, content 7906 shows the captcha, then the error text or a fallback
 * is toasted.
 */
package com.dralalio.app.android.ui.page.user.login;

import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

class SendCodeCallback extends JsonResponseHandler {
    final SendCodeClickListener listener;

    SendCodeCallback(SendCodeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(org.json.JSONObject response) {
        if (response != null) {
            org.json.JSONObject data = response.optJSONObject("data");
            if (data != null && data.optBoolean("success", false)) {
                // Queued runs are cleared first so that only one chain exists; each run reposts
                // itself after 1000 ms, so two chains would count down twice per second.
                listener.register.handler.removeCallbacks(listener.register.countdownTask);
                // Starting from 60, each run posts a tick that disables the button and lowers the
                // count. After about 60 seconds the count reaches 0, and the next run sets it back
                // to 60 and enables the button.
                listener.register.handler.post(listener.register.countdownTask);
                listener.register.runOnUiThread(new SendCodeCaptchaHideRunnable(this));
            } else {
                ImageLoadUtils.showResToast(R.string.str_login_reset_password_failed);
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Only content equal to the text 7906 shows the captcha; the message toast follows in
        // every failure.
        if (TextUtils.equals(content, String.valueOf(7906))) {
            listener.register.setCaptchaVisible(true);
        }

        if (!TextUtils.isEmpty(error.getMessage())) {
            ImageLoadUtils.showToast(error.getMessage());
        } else {
            ImageLoadUtils.showResToast(R.string.str_login_reset_password_failed);
        }
    }
}
