/*
 * Handler sent with the like statistic request from GoodsCardLikeClickListener. Both success and
 * failure are ignored, so the outcome never changes the card.
 */
package com.dralalio.app.android.ui.suitlist;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

class LikeRequestCallback extends JsonResponseHandler {
    final GoodsCardLikeClickListener parent;

    LikeRequestCallback(GoodsCardLikeClickListener listener) {
        parent = listener;
    }

    @Override
    public void onSuccess(JSONObject response) {

    }

    @Override
    public void onFailure(Throwable throwable, String errorResponse) {
    }
}
