/*
 * Handles the reply to the reset-password code request made through FindPasswordClickListener. A
 * reply whose data.success is true restarts the screen's countdown task and hides the captcha. Any
 * other non-null reply toasts a failure. On failure, content 7906 reveals the captcha, then the
 * error or a fallback is toasted and loading is hidden.
 */
package com.dralalio.app.android.ui.page.user.login;

import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

class ResetPasswordCallback extends JsonResponseHandler {
    final FindPasswordClickListener listener;

    ResetPasswordCallback(FindPasswordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(org.json.JSONObject response) {
        if (response != null) {
            org.json.JSONObject data = response.optJSONObject("data");
            // optBoolean with a default of false makes a missing data object, or a missing or
            // non-boolean success field, count as failure.
            if (data != null && data.optBoolean("success", false)) {
                // Pending runs are removed before posting, so a second success cannot leave two
                // copies of the task queued on the handler.
                listener.activity.handler.removeCallbacks(listener.activity.countdownTask);
                listener.activity.handler.post(listener.activity.countdownTask);
                listener.activity.runOnUiThread(new ResetCaptchaHideRunnable(this));
            } else {
                ImageLoadUtils.showResToast(R.string.str_login_reset_password_failed);
            }
        }
        // Loading is hidden after every success call, including a null reply, and always on the UI
        // thread.
        listener.activity.runOnUiThread(new HideLoadingRunnable(this));
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Only a content string of exactly 7906 makes the captcha visible; the toast below is
        // shown in every failure.
        if (TextUtils.equals(content, String.valueOf(7906))) {
            listener.activity.setCaptchaVisible(true);
        }

        if (!TextUtils.isEmpty(error.getMessage())) {
            ImageLoadUtils.showToast(error.getMessage());
        } else {
            ImageLoadUtils.showResToast(R.string.str_login_reset_password_failed);
        }
        listener.activity.hideLoading();

    }
}
