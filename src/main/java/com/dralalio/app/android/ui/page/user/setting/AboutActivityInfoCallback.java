/*
 * Turns the about-page info response into AboutActivity's phone, website and image fields, then
 * posts an AboutActivityInfoUpdater with runOnUiThread to show them. Only fields are written here,
 * and all view changes happen in the posted Runnable.
 */
package com.dralalio.app.android.ui.page.user.setting;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class AboutActivityInfoCallback extends JsonResponseHandler {
    final AboutActivity activity;

    AboutActivityInfoCallback(final AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // A null body or a missing "data" object returns early, so the fields keep their old
        // values and no update is posted.
        if (jsonObject == null) {
            return;
        }
        JSONObject info = jsonObject.optJSONObject("data");
        if (info == null)
            return;
        activity.phone = info.optString("phoneNumber");
        activity.website = info.optString("businessLink");
        activity.image = CYZSImage.parseObjectFromJSON(info.optJSONObject("productai"));
        info.optJSONObject("productai");
        activity.runOnUiThread(new AboutActivityInfoUpdater(this));
    }

    @Override
    public void onFailure(Throwable throwable, String s) {

    }
}
