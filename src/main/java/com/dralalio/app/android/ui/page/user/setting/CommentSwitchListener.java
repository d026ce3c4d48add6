/*
 * Keeps a flag in the notice setting's switchInt in step with a toggle: checking the switch clears
 * the flag, and unchecking it sets the flag.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.widget.CompoundButton;

import com.dralalio.common.util.StringUtils;

class CommentSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final MySettingActivity activity;

	CommentSwitchListener(MySettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Changes are dropped while noticeSetting is null.
		if (activity.noticeSetting != null) {
			if (isChecked) {
				// The value only changes when the bit test shows the opposite state, so a repeated
				// event never subtracts or adds twice.
				if (StringUtils.isBitSet(activity.noticeSetting.switchInt, 2))
					activity.noticeSetting.switchInt -= 2;
			} else {
				if (!StringUtils.isBitSet(activity.noticeSetting.switchInt, 2))
					activity.noticeSetting.switchInt += 2;
			}
		}
	}
}
