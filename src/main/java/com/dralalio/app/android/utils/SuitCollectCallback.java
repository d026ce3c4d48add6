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
				// Unlike GSuitCollectCallback, success also records the favourite in SuitDb before
				// broadcasting.
				if (data.optBoolean("successed")) {
					LogUtils.debug("喜欢搭配套装 successed!");
					SuitDb.setSuitCollected(suit, true);
					BroadcastSender.sendCollectSuitBroadcast(suit.suitId,true,suit.collectCount);
				} else {
					LogUtils.debug("喜欢搭配套装 failed!");
				}
			} catch (JSONException e) {
				LogUtils.error("collect e:", e);
			}
		}
	}

	@Override
	public void onFailure(Throwable e, String errorResponse) {
		// e must not be null. An empty message falls back to the http_error string.
		String errorMsg = e.getMessage();
		if (TextUtils.isEmpty(errorMsg)) {
			ImageUtils2.showResToast(R.string.http_error);
		} else {
			ImageUtils2.showToast(errorMsg);
		}
	}

	@Override
	public void onNetworkError(NetworkErrorException error) {
		ImageUtils2.showResToast(R.string.http_error);
	}

}
