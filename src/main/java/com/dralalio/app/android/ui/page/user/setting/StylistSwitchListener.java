/*
 * Keeps the flag that isBitSet tests at position 9 of noticeSetting.switchInt, changed here by
 * 256, in step with a toggle: checking the switch clears the flag, and unchecking it sets the
 * flag.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.widget.CompoundButton;

import com.dralalio.common.util.StringUtils;

class StylistSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final MySettingActivity activity;

	StylistSwitchListener(MySettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (activity.noticeSetting != null) {
			if (isChecked) {
				// The value only changes when the test shows the opposite state, so a repeated
				// event never moves it by 256 twice.
				if (StringUtils.isBitSet(activity.noticeSetting.switchInt, 9))
					activity.noticeSetting.switchInt -= 256;
			} else {
				if (!StringUtils.isBitSet(activity.noticeSetting.switchInt, 9))
					activity.noticeSetting.switchInt += 256;
			}
		}
	}
}
