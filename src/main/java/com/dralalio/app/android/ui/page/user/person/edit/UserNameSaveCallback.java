/*
 * Handles the server reply to a nickname save from MySettingUserNameActivity. On success it sets
 * AppContext.userInfoChanged and reads data.userNickname from the reply. It then posts a
 * UserNameResultRunnable to the UI thread, which returns that name and closes the screen. On a
 * failure or network error it shows a toast and hides the loading indicator, so the user stays on
 * the edit screen.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class UserNameSaveCallback extends JsonResponseHandler {

    final MySettingUserNameActivity activity;

    UserNameSaveCallback(MySettingUserNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        AppContext.userInfoChanged = true;
        JSONObject data = jsonObject.optJSONObject("data");
        // optString gives an empty string if userNickname is absent, so the caller can get an
        // empty "ret_name".
        final String nickname = data.optString("userNickname");
        activity.runOnUiThread(new UserNameResultRunnable(this, nickname));
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // If the error carries no message, the toast falls back to the network_not_connect string
        // resource.
        ImageLoadUtils.showToast(TextUtils.isEmpty(error.getMessage()) ? activity.resources.getString(R.string.network_not_connect) : error.getMessage());
        activity.hideLoading();
    }


    @Override
    public void onNetworkError(NetworkErrorException e) {
        ImageLoadUtils.showToast(R.string.network_not_connect);
        activity.hideLoading();
    }
}
