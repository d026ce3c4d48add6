/*
 * Handles the server reply to collecting a suit model. A true data.successed broadcasts the suit
 * id as collected with the model's current collectCount. A false one is only logged, and failures
 * produce toasts. No local database is written.
 */
package com.dralalio.app.android.utils;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搭配收藏操作UI
 */
final class GSuitCollectCallback extends JsonResponseHandler {

	/**
	 * SuitCollectHelper raises collectCount before sending the request, so the broadcast carries
	 * the already adjusted count.
	 */
	final CYZSGSuitModel model;

	GSuitCollectCallback(CYZSGSuitModel model) {
		this.model = model;
	}

	@Override
	public void onSuccess(JSONObject response) {
		if (response != null) {
			try {
				JSONObject data = response.getJSONObject("data");
				// The flag read here is successed, not the result key used by the media and
				// channel handlers.
				if (data.optBoolean("successed")) {
					LogUtil.debug("喜欢搭配套装 successed!");
					BroadcastSender.sendCollectSuitBroadcast(model.suitId,true,model.collectCount);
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
