/*
 * Handles the response to the init request. The "data" object goes to AppContext.doUserInit, then
 * the activity's config-init flag is cleared and the completion broadcast is sent. Failures are
 * ignored.
 */
package com.dralalio.app.android.ui.activity;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies the user config from the init request, clears the "config_init" flag and tells the app
 * the init is complete.
 */
class ConfigCallback extends JsonResponseHandler {
    final BaseActivity activity;

    ConfigCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            // A missing or non-object "data" throws before the next two steps, so the flag stays
            // set and no broadcast goes out.
            AppContext.doUserInit(json.getJSONObject("data"));
            activity.saveConfigInit(false);
            BroadcastSender.sendUserInitCompleteBroadcast();
        } catch (JSONException e) {
            LogUtil.error("BaseActivity init handleAPISuccess e", e);
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
    }
}
