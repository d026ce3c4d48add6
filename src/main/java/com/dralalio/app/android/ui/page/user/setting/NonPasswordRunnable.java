/*
 * Applies the password-free check result on the UI thread: hides the loading indicator, reads the
 * isNonPassword flag from "data" and then builds the screen's views.
 */
package com.dralalio.app.android.ui.page.user.setting;

import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class NonPasswordRunnable implements Runnable {
    final NonPasswordApiCallback callback;
    final JSONObject object;

    NonPasswordRunnable(NonPasswordApiCallback nonpasswordapicallback, JSONObject response) {
        callback = nonpasswordapicallback;
        object = response;
    }

    @Override
    public void run() {
        callback.activity.hideLoading();
        try {
            // A null response leaves the views uninitialised.
            if (object != null) {
                JSONObject data = object.getJSONObject("data");
                // If the key is missing, isNonPassword keeps its previous value.
                if (data.has("isNonPassword")) {
                    callback.activity.isNonPassword = data.optBoolean("isNonPassword");
                }
                // Called after the flag is set, so the views reflect the server's answer.
                callback.activity.initViews();
            }
        } catch (JSONException e) {
            // A missing "data" object throws here, which also skips initViews.
            LogUtil.error("AuthSettingActivity checkNonPassword handleAPISuccess e", e);
        }
    }
}
