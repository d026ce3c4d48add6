/*
 * Handles the reply to the reset-password request. A failure hides loading and shows the error
 * message, or a resource string when that message is empty. A success moves to the UI thread
 * through ResetPasswordSuccessRunnable.
 */
package com.dralalio.app.android.ui.activity;

import android.text.TextUtils;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class ResetPasswordCallback extends JsonResponseHandler {
    final LoginRegistActivity activity;

    ResetPasswordCallback(LoginRegistActivity loginRegistActivity) {
        super();
        activity = loginRegistActivity;
    }

    @Override
    public void onFailure(Throwable error, String code) {
        activity.hideLoading();
        // An error whose message is null also takes the resource-toast branch.
        if(!TextUtils.isEmpty(error.getMessage())) {
            ImageLoadUtils.showToast(error.getMessage());
        }
        else {
            ImageLoadUtils.showResToast(2131231193);
        }
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.runOnUiThread(new ResetPasswordSuccessRunnable(this, response));
    }
}
