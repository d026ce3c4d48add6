/*
 * Receives the reply to the statistics request sent by SkuDetailClickListener; on success it only
 * writes a debug log line, and it ignores failures.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class SkuDetailStatCallback extends JsonResponseHandler {
	final SkuDetailClickListener owner;

	SkuDetailStatCallback(SkuDetailClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(JSONObject response) {
		LogUtil.debug("---> 统计从搭配选择SKU页点击进入商品详情页的次数");
	}

	@Override
	public void onFailure(Throwable error, String content) {
	}
}
