package com.dralalio.app.android.ui.page.user.setting;

import android.view.View;

import com.dralalio.app.android.listener.SafeClickListener;

class StartTimeClickListener extends SafeClickListener {
	final MySettingActivity activity;

	StartTimeClickListener(MySettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSafeClick(View v) {
		// Id 0 makes onCreateDialog show the start-time picker.
		activity.showDialog(0);
	}
}
