/*
 * Runs on the UI thread after a successful upload. It hides the loading indicator and opens the
 * share sheet with the updated parameters, chaining PostUploadCallback for what happens after
 * sharing.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import com.dralalio.app.android.utils.ShareUtils;

class UploadSuccessRunnable implements Runnable {

	final UploadResultCallback uploadCallback;

	UploadSuccessRunnable(UploadResultCallback uploadCallback) {
		this.uploadCallback = uploadCallback;
	}

	@Override
	public void run() {
		uploadCallback.dialog.activity.hideLoading();
		ShareUtils.shareWithListener(uploadCallback.dialog.activity, uploadCallback.dialog.shareParams, 31,
				uploadCallback.dialog.shareId, new PostUploadCallback(this));
	}
}
