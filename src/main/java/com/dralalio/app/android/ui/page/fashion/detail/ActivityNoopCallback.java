/*
 * Response handler bound to FashionTopicViewPagerActivity whose success and failure callbacks both
 * do nothing, so whatever the request returns is dropped and nothing on screen changes.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class ActivityNoopCallback extends JsonResponseHandler {
    final FashionTopicViewPagerActivity activity;

    ActivityNoopCallback(FashionTopicViewPagerActivity fashionTopicViewPagerActivity) {
        this.activity = fashionTopicViewPagerActivity;
    }

    @Override
    public void onSuccess(JSONObject response) {
    }

    @Override
    public void onFailure(Throwable throwable, String msg) {
    }
}
