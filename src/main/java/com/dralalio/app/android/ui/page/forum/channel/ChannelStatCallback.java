/*
 * Receives the reply to the statistics request sent for a linked channel click. Success only
 * writes a debug log, and failure does nothing.
 */
package com.dralalio.app.android.ui.page.forum.channel;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class ChannelStatCallback extends JsonResponseHandler {
	final ChannelItemClickListener parent;

	ChannelStatCallback(ChannelItemClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onSuccess(JSONObject result) {
		LogUtil.debug("统计：社区频道link点击");
	}

	@Override
	public void onFailure(Throwable throwable, String source) {

	}
}
