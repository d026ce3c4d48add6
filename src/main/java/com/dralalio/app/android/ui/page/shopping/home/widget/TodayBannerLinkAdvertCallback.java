/*
 * Response handler passed with the second-row advert click report. Both its success and failure
 * methods are empty, so the outcome of the report is ignored.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class TodayBannerLinkAdvertCallback extends JsonResponseHandler {
    final TodayBannerLinkClickListener parent;

    TodayBannerLinkAdvertCallback(TodayBannerLinkClickListener todayBannerLinkClickListener) {
        this.parent = todayBannerLinkClickListener;
    }

    @Override
    public void onSuccess(JSONObject response) {
    }

    @Override
    public void onFailure(Throwable error, String content) {
    }

}
