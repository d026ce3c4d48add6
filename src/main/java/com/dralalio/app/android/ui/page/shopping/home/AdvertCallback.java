/*
 * Response handler for the ad-click statistics request. It holds the click listener that issued
 * the request. Success and failure are both ignored.
 */
package com.dralalio.app.android.ui.page.shopping.home;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class AdvertCallback extends JsonResponseHandler {

    /**
     * Set by the constructor and not read by either callback.
     */
    final BannerClickListener click;

    AdvertCallback(BannerClickListener click) {
        this.click = click;
    }

    @Override
    public void onSuccess(JSONObject response) {

    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {

    }
}
