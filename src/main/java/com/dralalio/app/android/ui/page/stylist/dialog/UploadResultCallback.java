/*
 * Handles the reply to the card image upload started by WorkShareDialog.uploadAndShare. On success
 * it sets the share image to the uploaded key and opens the share sheet on the UI thread through
 * UploadSuccessRunnable. On failure, a server message or a network error, it hides loading and
 * shares with the existing parameters instead.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ShareUtils;

import org.json.JSONObject;

class UploadResultCallback extends JsonResponseHandler {

	final WorkShareDialog dialog;

	UploadResultCallback(WorkShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(JSONObject json) {
		// uploadedImageUrl was set in uploadImage before the request was sent, so it holds the key
		// of the file just uploaded.
		dialog.shareParams.put("image", dialog.uploadedImageUrl);
		// The share is posted to the UI thread, where hideLoading and the share sheet are run.
		dialog.activity.runOnUiThread(new UploadSuccessRunnable(this));
	}

	@Override
	public void onFailure(Throwable e, String s) {
		// The share still opens after a failure, using whatever image shareParams already held.
		dialog.activity.hideLoading();
		ShareUtils.shareWithListener(dialog.activity, dialog.shareParams, 31,
				dialog.shareId, new DismissOnFlagListener(this));
	}

	@Override
	public void onMessage(String msg) {
		// A server message is handled as a failure with no throwable.
		onFailure(null, msg);
	}

	@Override
	public void onNetworkError(NetworkErrorException e) {
		dialog.activity.hideLoading();
		ShareUtils.shareWithListener(dialog.activity, dialog.shareParams, 31,
				dialog.shareId, new DialogStateListener(this));
	}
}
