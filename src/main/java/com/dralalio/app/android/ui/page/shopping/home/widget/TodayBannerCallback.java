/*
 * Response handler for a banner click report. Both its success and failure methods are empty, so
 * the reply has no effect on the screen or the logs.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class TodayBannerCallback extends JsonResponseHandler {
    final TodayBannerClickListener owner;

    TodayBannerCallback(TodayBannerClickListener clickListener) {
        this.owner = clickListener;
    }

    @Override
    public void onFailure(Throwable throwable, String message) {
    }

    @Override
    public void onSuccess(JSONObject response) {
    }
}
