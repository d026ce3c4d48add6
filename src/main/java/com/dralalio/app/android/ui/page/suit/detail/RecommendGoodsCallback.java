package com.dralalio.app.android.ui.page.suit.detail;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

/**
 * Response handler for the recommended-goods click statistic. Both callbacks are empty, so the
 * result is dropped. The parent listener is stored but never read here.
 */
class RecommendGoodsCallback extends JsonResponseHandler {

    final GoodsItemClickListener parent;

    RecommendGoodsCallback(GoodsItemClickListener goodsItemClickListener) {
	super();
	parent = goodsItemClickListener;
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
    }

    @Override
    public void onSuccess(JSONObject json) {
    }
}
