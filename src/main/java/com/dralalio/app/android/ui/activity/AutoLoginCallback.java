/*
 * Handles the reply to a login request made by LoginRegistActivity. A failure hides the loading
 * state and shows the error text, or a resource message when that text is empty. A success is
 * passed to the UI thread through AutoLoginSuccessRunnable, which carries the response and the
 * autoLogin flag.
 */
package com.dralalio.app.android.ui.activity;

import android.text.TextUtils;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class AutoLoginCallback extends JsonResponseHandler {
    final LoginRegistActivity activity;
    final boolean autoLogin;

    AutoLoginCallback(LoginRegistActivity loginRegistActivity, boolean isAutoLogin) {
        super();
        activity = loginRegistActivity;
        autoLogin = isAutoLogin;
    }

    @Override
    public void onFailure(Throwable error, String code) {
        activity.hideLoading();
        if(!TextUtils.isEmpty(error.getMessage())) {
            ImageLoadUtils.showToast(error.getMessage());
        }
        else {
            ImageLoadUtils.showResToast(2131231194);
        }
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The success is not handled inline; it is wrapped in a Runnable and posted with
        // runOnUiThread so the activity changes happen on the UI thread.
        activity.runOnUiThread(new AutoLoginSuccessRunnable(this, response));
    }
}
