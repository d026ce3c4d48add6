package com.dralalio.app.android.ui.page.user.setting;

import android.content.Intent;
import android.view.View;

import com.dralalio.app.android.listener.SafeClickListener;

class MessageSettingClickListener extends SafeClickListener {
	final MyCommonSettingsActivity activity;

	MessageSettingClickListener(MyCommonSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSafeClick(View v) {
		// Opens notification settings. That page loads its settings on resume and saves them on
		// pause.
		Intent intent = new Intent(activity, MySettingActivity.class);
		activity.startActivity(intent);
	}
}
