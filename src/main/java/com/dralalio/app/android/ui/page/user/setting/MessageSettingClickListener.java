/*
 * Opens MySettingActivity from the common settings screen on a tap, with repeat taps filtered by
 * DebouncedClickListener.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.content.Intent;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class MessageSettingClickListener extends DebouncedClickListener {
	final MyCommonSettingsActivity activity;

	MessageSettingClickListener(MyCommonSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDebouncedClick(View v) {
		// The activity itself serves as the launching context.
		Intent intent = new Intent(activity, MySettingActivity.class);
		activity.startActivity(intent);
	}
}
