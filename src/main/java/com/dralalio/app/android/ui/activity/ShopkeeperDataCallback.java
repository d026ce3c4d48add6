/*
 * Handles the shopkeeper info response. Its "data" object is passed to the activity on the UI
 * thread. A null response, a missing or non-object "data", or a failure changes nothing.
 */
package com.dralalio.app.android.ui.activity;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

class ShopkeeperDataCallback extends JsonResponseHandler {
    final ShareShopkeeperActivity activity;

    ShopkeeperDataCallback(ShareShopkeeperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject json) {
        if (json != null) {
            // optJSONObject returns null when the key is absent or not an object, so both cases
            // stop here.
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                activity.runOnUiThread(new ShopkeeperDataRunnable(this, data));
            }
        }
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {

    }
}
