/*
 * Receives the reply to the statistics request sent by SkuImageClickListener; on success it only
 * writes a debug log line, and it ignores failures.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class SkuImageStatCallback extends JsonResponseHandler {
	final SkuImageClickListener owner;

	SkuImageStatCallback(SkuImageClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(JSONObject response) {
		LogUtil.debug("---> 统计点击SKU查看大图的次数和人数(1)");
	}

	@Override
	public void onFailure(Throwable error, String content) {
	}
}
