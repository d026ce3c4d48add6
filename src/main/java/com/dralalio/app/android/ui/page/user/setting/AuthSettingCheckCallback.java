/*
 * Handles the check request behind AuthSettingActivity's auth toggle. Success posts an
 * AuthSettingCheckRunnable with the response to the UI thread. Failure and network errors show a
 * toast and hide the loading indicator.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class AuthSettingCheckCallback extends JsonResponseHandler {
    final AuthSettingActivity activity;
    /**
     * Passed unchanged to the runnable, which hands it to openAuth.
     */
    final int requestCode;

    AuthSettingCheckCallback(final AuthSettingActivity activity, final int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    // overrides:

    @Override
    public void onSuccess(final JSONObject data) {
        activity.runOnUiThread(new AuthSettingCheckRunnable(this, data));
    }

    @Override
    public void onFailure(final Throwable error, final String content) {
        final String message = error.getMessage();
        // The error's own message wins; a null or empty message falls back to a fixed string
        // resource.
        if (TextUtils.isEmpty(message)) {
            final String failureString = activity.getString(2131232010);
            ImageLoadUtils.showToast(failureString);
        } else {
            ImageLoadUtils.showToast(message);
        }
        activity.hideLoading();
    }

    @Override
    public void onNetworkError(final NetworkErrorException e) {
        ImageLoadUtils.showResToast(2131232010);
        activity.hideLoading();
    }

}
