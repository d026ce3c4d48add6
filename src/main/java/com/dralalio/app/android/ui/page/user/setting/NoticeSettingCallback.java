/*
 * Callback for loading notice settings. It parses "data" into the activity's noticeSetting and
 * asks the activity to refresh on the UI thread. Each failure path shows a toast instead.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSNoticeSetting;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class NoticeSettingCallback extends JsonResponseHandler {
    final MySettingActivity activity;

    NoticeSettingCallback(MySettingActivity mySettingActivity) {
        activity = mySettingActivity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (response != null) {
            try {
                JSONObject data = response.getJSONObject("data");
                // noticeSetting is assigned here, and the switch and time listeners do nothing
                // while it is still null.
                activity.noticeSetting = CYZSNoticeSetting.parseObjectFromJSON(data);
                activity.refreshOnUi();
                // Returning here skips the "json exception!" toast, which is reached only when
                // parsing throws.
                return;
            } catch (JSONException e) {
                LogUtil.error(e.getMessage(), e);
            }
            activity.showToast("json exception!");
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        String message = error.getMessage();
        // An empty or null error message falls back to a fixed text.
        if (TextUtils.isEmpty(message)) {
            activity.showToast("api failure!");
        } else {
            activity.showToast(message);
        }
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        activity.showToast("network not reachable!");
    }
}
