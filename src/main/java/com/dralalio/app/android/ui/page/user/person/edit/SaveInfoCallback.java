/*
 * Receives the result of a profile save made for a field index. On success it passes editedUser
 * and AppContext.user to copyUser, flags user data for refresh and posts SaveSuccessRunnable. On
 * failure it shows a toast and hides loading.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class SaveInfoCallback extends JsonResponseHandler {
    final MySettingUserInfoActivity activity;
    final int index;

    SaveInfoCallback(MySettingUserInfoActivity settingsActivity, int i) {
        this.activity = settingsActivity;
        this.index = i;
    }

    @Override
    public void onSuccess(JSONObject jSONObject) {
        // Both steps run before the runnable is posted, so the shared user state is already
        // updated when broadcastChange runs.
        activity.copyUser(activity.editedUser, AppContext.user);
        AppContext.isNeedUpdateUserData = true;
        activity.runOnUiThread(new SaveSuccessRunnable(this));
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // An empty error message falls back to a fixed retry text, the same text that
        // onNetworkError shows.
        ImageLoadUtils.showToast(TextUtils.isEmpty(error.getMessage()) ? "您的网络不给力哦~请重试！" : error.getMessage());
        activity.hideLoading();
    }

    @Override
    public void onNetworkError(NetworkErrorException networkErrorException) {
        ImageLoadUtils.showToast("您的网络不给力哦~请重试！");
        activity.hideLoading();
    }
}
