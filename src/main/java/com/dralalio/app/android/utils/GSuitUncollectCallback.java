/*
 * Handles the reply to removing a suit model from the collection. A true data.successed broadcasts
 * the suit id as not collected with the model's collectCount. A false one is only logged, and
 * every HTTP or network failure shows the http_error toast.
 */
package com.dralalio.app.android.utils;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取消搭配收藏
 */
final class GSuitUncollectCallback extends JsonResponseHandler {

	final CYZSGSuitModel model;
	
	GSuitUncollectCallback(CYZSGSuitModel model) {
		this.model = model;
	}

	@Override
	public void onSuccess(JSONObject response) {
		if (response != null) {
			try {
				JSONObject data = response.getJSONObject("data");
				if (data.optBoolean("successed")) {
					LogUtil.debug("喜欢搭配套装 取消 successed!");
					// The count sent is the one SuitCollectHelper already lowered before issuing
					// the request.
					BroadcastSender.sendCollectSuitBroadcast(model.suitId,false,model.collectCount);
				} else {
					LogUtil.debug("喜欢搭配套装 取消 failed!");
				}
			} catch (JSONException e) {
				LogUtil.error("remove collect e:", e);
			}
		}
	}

	@Override
	public void onFailure(Throwable e, String errorResponse) {
		ImageLoadUtils.showResToast(R.string.http_error);
	}

	@Override
	public void onNetworkError(NetworkErrorException error) {
		ImageLoadUtils.showResToast(R.string.http_error);
	}

}
