/*
 * Forwards a debounced tap to the activity's managed dialog with id 0; what that dialog shows is
 * decided in MySettingActivity.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class StartTimeClickListener extends DebouncedClickListener {
	final MySettingActivity activity;

	StartTimeClickListener(MySettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDebouncedClick(View v) {
		activity.showDialog(0);
	}
}
