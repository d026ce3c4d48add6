/*
 * Copies the do-not-disturb switch state into noticeSetting.isAntiDisturb and shows or hides the
 * activity's time rows to match.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.widget.CompoundButton;

class NoDisturbSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final MySettingActivity activity;

	NoDisturbSwitchListener(MySettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// While noticeSetting is null nothing happens, so the time rows are not toggled either.
		if (activity.noticeSetting != null) {
			activity.noticeSetting.isAntiDisturb = isChecked;
			activity.toggleTimeRows(isChecked);
		}
	}
}
