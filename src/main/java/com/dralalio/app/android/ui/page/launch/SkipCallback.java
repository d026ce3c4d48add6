/*
 * Response handler for the request made by the skip control on the launch screen. Both success and
 * failure are ignored, so the reply changes nothing.
 */
package com.dralalio.app.android.ui.page.launch;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class SkipCallback extends JsonResponseHandler {
	@Override
	public void onSuccess(JSONObject jsonobject) {
	}

	@Override
	public void onFailure(Throwable throwable, String s) {
	}
	final SkipClickListener owner;

	SkipCallback(SkipClickListener skipclicklistener) {
		super();
		owner = skipclicklistener;
	}
}
