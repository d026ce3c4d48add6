/*
 * Handles the cart-count response by storing data.count in the shared AppContext.userCartCount. It
 * then schedules CartCountUpdateRunnable on the UI thread to redraw the badge from that field.
 */
package com.dralalio.app.android.ui.page.web;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class CartCountCallback extends JsonResponseHandler {
    final CyzsWebActivity activity;

    CartCountCallback(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (response != null) {
            JSONObject dataResponse = response.optJSONObject("data");
            // A missing data object leaves the old count and badge untouched, and optInt gives 0
            // when count is absent.
            if (dataResponse != null) {
                AppContext.userCartCount = dataResponse.optInt("count");
                this.activity.runOnUiThread(new CartCountUpdateRunnable(this));
            }
        }
    }

    /**
     * Failures are ignored, so the previous count stays.
     */
    @Override
    public void onFailure(Throwable error, String content) {
    }
}
