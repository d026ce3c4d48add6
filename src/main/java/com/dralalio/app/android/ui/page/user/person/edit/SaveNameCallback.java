/*
 * Receives the server's reply to a nickname change. On success it flags user data for refresh and
 * posts SaveNameSuccessRunnable with the nickname the server sent back. Failures show the server's
 * message or a string resource and hide loading, leaving the screen open.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class SaveNameCallback extends JsonResponseHandler {
    final MySettingUserNameActivity activity;

    SaveNameCallback(MySettingUserNameActivity settingsUserNameActivity) {
        this.activity = settingsUserNameActivity;
    }

    @Override
    public void onSuccess(JSONObject jSONObject) {
        AppContext.isNeedUpdateUserData = true;
        // optString gives an empty string when data has no userNickname, and that empty string
        // then becomes the returned result.
        String optString = jSONObject.optJSONObject("data").optString("userNickname");
        activity.runOnUiThread(new SaveNameSuccessRunnable(this, optString));
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // A missing message falls back to the same string resource that onNetworkError shows.
        ImageLoadUtils.showToast(TextUtils.isEmpty(error.getMessage()) ? activity.resources.getString(R.string.login_error_unavailable_network) : error.getMessage());
        activity.hideLoading();
    }

    @Override
    public void onNetworkError(NetworkErrorException networkErrorException) {
        ImageLoadUtils.showResToast(R.string.login_error_unavailable_network);
        activity.hideLoading();
    }
}
