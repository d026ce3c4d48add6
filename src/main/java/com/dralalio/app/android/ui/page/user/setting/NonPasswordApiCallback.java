/*
 * Callback for the request that checks the password-free flag. Success hands the response to
 * NonPasswordRunnable on the UI thread; failure hides the loading indicator and closes the screen.
 */
package com.dralalio.app.android.ui.page.user.setting;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class NonPasswordApiCallback extends JsonResponseHandler {
    final MySettingModPwdActivity activity;

    NonPasswordApiCallback(MySettingModPwdActivity mysettingmodpwdactivity) {
        activity = mysettingmodpwdactivity;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        activity.hideLoading();
        // With no answer the screen cannot be set up, so it is closed.
        activity.finish();
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.runOnUiThread(new NonPasswordRunnable(this, response));
    }
}
