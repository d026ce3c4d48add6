/*
 * Handles the response to a request made for the row index it holds. A success is handed to
 * NonPasswordParseRunnable on the UI thread, which passes index on to openOauthPage. Both failure
 * paths show a toast and hide the loading indicator.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class NonPasswordCallback extends JsonResponseHandler {
    final MySettingUserInfoActivity activity;
    final int index;

    NonPasswordCallback(MySettingUserInfoActivity settingsActivity, int i) {
        this.activity = settingsActivity;
        this.index = i;
    }

    @Override
    public void onSuccess(JSONObject jSONObject) {
        // Parsing runs inside the posted runnable, which also hides loading, so onSuccess itself
        // touches no views.
        activity.runOnUiThread(new NonPasswordParseRunnable(this, jSONObject));
    }

    @Override
    public void onFailure(Throwable error, String content) {
        String message = error.getMessage();
        // An error with no message falls back to the unavailable-network string.
        if (TextUtils.isEmpty(message)) {
            ImageLoadUtils.showToast(activity.getString(R.string.unavailable_network_text));
        } else {
            ImageLoadUtils.showToast(message);
        }
        activity.hideLoading();
    }

    @Override
    public void onNetworkError(NetworkErrorException networkErrorException) {
        ImageLoadUtils.showResToast(R.string.unavailable_network_text);
        activity.hideLoading();
    }
}
