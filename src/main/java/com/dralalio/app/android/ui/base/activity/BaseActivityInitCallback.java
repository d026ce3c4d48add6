/*
 * Handles the user-init API response. For a non-null body it passes the "data" object to
 * AppContext.doUserInit, clears the activity's init-needed flag and broadcasts that init finished.
 * It then runs the pay notification step on the UI thread.
 */
package com.dralalio.app.android.ui.base.activity;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class BaseActivityInitCallback extends JsonResponseHandler {
    final BaseActivity activity;
    final boolean payNotify;

    BaseActivityInitCallback(BaseActivity activity, boolean payNotify) {
        this.activity = activity;
        this.payNotify = payNotify;
    }

    @Override
    public void onSuccess(JSONObject json) {
        try {
            if (null != json) {
                // Throws JSONException when "data" is absent. That skips every later step and only
                // logs the error.
                JSONObject jsonObject = json.getJSONObject("data");
                AppContext.doUserInit(jsonObject);
                activity.saveInit(false);
                BroadcastSender.sendUserInitCompleteBroadcast();
                activity.runOnUiThread(new BaseActivityInitRunnable(this));
            }
        } catch (JSONException e) {
            LogUtil.error("BaseActivity init handleAPISuccess e", e);
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
    }
}
