/*
 * Handles a server reply by logging the JSON body on success, and on failure shows a toast with
 * the error's own message, or with the network_error string resource when that message is empty.
 */
package com.dralalio.app.android.controller;

import android.content.Context;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

final class CollectCallback extends JsonResponseHandler {
	final Context context;

	CollectCallback(Context context) {
		super();
		this.context = context;
	}

	@Override
	public void onSuccess(JSONObject response) {
		if (response != null) LogUtil.debug(response.toString());
	}

	@Override
	public void onFailure(Throwable error, String content) {
		String message = error.getMessage();
		// TextUtils.isEmpty is true for both null and "", so a Throwable created without a message
		// also gets the resource text.
		if (TextUtils.isEmpty(message)) {
			ImageLoadUtils.showToast(context.getString(R.string.network_error));
		} else {
			ImageLoadUtils.showToast(message);
		}
	}
}
