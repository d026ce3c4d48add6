/*
 * Forwards each image-chosen notification's category, position, action and label, unchanged, to
 * the owning activity's onEvent.
 */
package com.dralalio.app.android.ui.base.activity;

import com.dralalio.app.android.utils.ImageChooseCallback;

class ActivityErrorCallback implements ImageChooseCallback {

	final BaseActivity activity;
	
	ActivityErrorCallback(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImageChosen(String category, int where, String action, String label) {
		activity.onEvent(category, where, action, label);
	}
	
}
