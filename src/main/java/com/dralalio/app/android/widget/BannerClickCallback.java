/*
 * JSON response handler built with the BannerImageClickListener it belongs to, which it keeps in
 * the final field parent.
 */
package com.dralalio.app.android.widget;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

class BannerClickCallback extends JsonResponseHandler {

    final BannerImageClickListener parent;

    BannerClickCallback(BannerImageClickListener listener) {
        parent = listener;
    }

    @Override
    public void onSuccess(JSONObject json) {

    }

    @Override
    public void onFailure(Throwable throwable, String content) {

    }
}
