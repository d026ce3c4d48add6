/*
 * Handles the reply to a password change. On success it stores the session token the server
 * returns, shows a toast, and posts ServiceRestartRunnable to the UI thread. On failure or network
 * error it hides the loading indicator.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ModPwdApiCallback extends JsonResponseHandler {
    final MySettingModPwdActivity activity;

    ModPwdApiCallback(MySettingModPwdActivity mysettingmodpwdactivity) {
        activity = mysettingmodpwdactivity;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        activity.hideLoading();
        // Shows the error's own message to the user.
        ImageLoadUtils.showToast(error.getMessage());
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            JSONObject data = response.getJSONObject("data");
            if (data != null) {
                // The same new session is written to the current user, to AppContext and to the
                // persisted "current_session" setting, so memory and storage agree.
                String session = data.getString("session");
                if (session != null) {
                    if (AppContext.user != null) {
                        AppContext.user.session = session;
                    }
                    AppContext.session = session;
                    AppSettings.getInstance().putString("current_session", session);
                }
            }
        } catch (JSONException e) {
            // A malformed reply only skips storing the session. The toast and the restart below
            // still run.
            e.printStackTrace();
        }
        ImageLoadUtils.showToast("\u4FEE\u6539\u6210\u529F\uFF01");
        // Runs on the UI thread because the runnable finishes the activity or starts a user check
        // there.
        activity.runOnUiThread(new ServiceRestartRunnable(this));
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        activity.hideLoading();
    }
}
