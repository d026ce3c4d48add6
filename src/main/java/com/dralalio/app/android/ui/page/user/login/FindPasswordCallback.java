/*
 * Handles the reply to the find-password request for a FindPassword screen. On success, the JSON
 * reply goes to LoginSuccessRunnable, which runs on the UI thread. On failure, the screen shows
 * the error's message, or a fixed failure toast and hides loading when that message is empty.
 */
package com.dralalio.app.android.ui.page.user.login;

import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

class FindPasswordCallback extends JsonResponseHandler {
    final FindPassword activity;

    FindPasswordCallback(FindPassword activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final org.json.JSONObject response) {
        // runOnUiThread runs the runnable at once when called on the UI thread and queues it
        // otherwise, so the sign-in steps always touch views from the UI thread.
        activity.runOnUiThread(new LoginSuccessRunnable(this, response));
    }

    @Override
    public void onFailure(Throwable error, String content) {
        if (!TextUtils.isEmpty(error.getMessage())) {
            activity.showMessage(error.getMessage());
        } else {
            ImageLoadUtils.showResToast(R.string.str_login_find_password_failed);
            activity.hideLoading();
        }
    }
}
