/*
 * Handles the user-info response for a ProfileActivity. On success, the "data" object is parsed
 * into activity.user and UpdateUiRunnable is posted to the UI thread to show it. A JSON error is
 * logged and ShowErrorRunnable is posted instead. Request failures and network errors set state 3
 * directly.
 */
package com.dralalio.app.android.ui.page.profile;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 空间信息获取回调
 */
class UserInfoCallback extends JsonResponseHandler {

    final ProfileActivity activity;

    UserInfoCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            JSONObject data = response.getJSONObject("data");
            activity.user = CYZSUser.parseToObject(data);
            activity.runOnUiThread(new UpdateUiRunnable(this));
        } catch (JSONException e) {
            LogUtil.error("JSON EXCEPTION: ", e);
            activity.runOnUiThread(new ShowErrorRunnable(this));
        }
    }

    @Override
    public void onFailure(Throwable error, String errorMsg) {

        // When the message is null or empty, the network_error string resource is shown; otherwise
        // the error's own message is toasted.
        String message = error.getMessage();
        if (TextUtils.isEmpty(message)) {
            ImageLoadUtils.showResToast(R.string.network_error);
        } else {
            ImageLoadUtils.showToast(message);
        }
        activity.setState(3);
    }


    @Override
    public void onNetworkError(NetworkErrorException e) {
        activity.setState(3);
    }

}
