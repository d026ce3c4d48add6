/*
 * Response handler that copies data.pattern from a successful JSON reply into the activity's
 * goodsIdKey; a missing pattern key stores an empty string. A failure, a null body or a missing
 * data object leaves goodsIdKey unchanged.
 */
package com.dralalio.app.android.ui.page.web;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class PatternCallback extends JsonResponseHandler {

    final CyzsWebActivity activity;

    PatternCallback(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
    }

    @Override
    public void onSuccess(JSONObject object) {
        if (object != null) {
            JSONObject data = object.optJSONObject("data");
            if (data != null) {
                activity.goodsIdKey = data.optString("pattern");
            }
        }
    }
}
