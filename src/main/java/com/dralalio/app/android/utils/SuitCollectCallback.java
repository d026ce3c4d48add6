/*
 * Handles the reply to collecting a suit. A true data.successed records the suit as collected in
 * SuitDb and broadcasts its id with collectCount. A false one is only logged, and failures show
 * toasts.
 */
package com.dralalio.app.android.utils;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.db.SuitDb;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搭配收藏操作UI
 */
final class SuitCollectCallback extends JsonResponseHandler {

	final CYZSSuit suit;

	SuitCollectCallback(CYZSSuit suit) {
		this.suit = suit;
	}

	@Override
	public void onSuccess(JSONObject response) {
		if (response != null) {
			try {
				JSONObject data = response.getJSONObject("data");
				if (data.optBoolean("successed")) {
					LogUtil.debug("喜欢搭配套装 successed!");
					// The database write happens first, then the broadcast. The count sent is the
					// one SuitCollectHelper already raised before the request.
					SuitDb.setSuitCollected(suit, true);
					BroadcastSender.sendCollectSuitBroadcast(suit.suitId,true,suit.collectCount);
				} else {
					LogUtil.debug("喜欢搭配套装 failed!");
				}
			} catch (JSONException e) {
				LogUtil.error("collect e:", e);
			}
		}
	}

	@Override
	public void onFailure(Throwable e, String errorResponse) {
		String errorMsg = e.getMessage();
		// A null or empty message falls back to the http_error string resource.
		if (TextUtils.isEmpty(errorMsg)) {
			ImageLoadUtils.showResToast(R.string.http_error);
		} else {
			ImageLoadUtils.showToast(errorMsg);
		}
	}

	@Override
	public void onNetworkError(NetworkErrorException error) {
		ImageLoadUtils.showResToast(R.string.http_error);
	}

}
