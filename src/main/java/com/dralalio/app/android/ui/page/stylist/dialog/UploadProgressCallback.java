/*
 * Login listener passed to LoginHelper.startLogin when uploadAndShare finds no linked account of
 * type 1. Finishing the login starts no upload from here.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import com.dralalio.app.android.utils.AfterLoginListener;

class UploadProgressCallback implements AfterLoginListener {

	final WorkShareDialog dialog;

	UploadProgressCallback(WorkShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onLoginFinished(int loginType, int sourceType) {
		// do nothing
	}
}
