/*
 * Maps one switch to position 9 of the notice settings' switchInt, which has the value 256. A set
 * position means the switch is off: checking clears it and unchecking sets it.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.widget.CompoundButton;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class SwitchBit9Listener implements CompoundButton.OnCheckedChangeListener {
    final MySettingActivity activity;

    SwitchBit9Listener(MySettingActivity mySettingActivity) {
        activity = mySettingActivity;
    }

    @Override
    @Instrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
        // Toggles made before the settings load are not recorded.
        if (activity.noticeSetting != null) {
            if (isChecked) {
                // The isBitSet guards stop a double add or subtract, which would carry into other
                // positions. For example, switchInt 255 unchecked becomes 511, and checked again
                // returns to 255.
                if (com.dralalio.common.util.StringUtils.isBitSet(activity.noticeSetting.switchInt, 9)) {
                    activity.noticeSetting.switchInt -= 256;
                }
            } else if (!com.dralalio.common.util.StringUtils.isBitSet(activity.noticeSetting.switchInt, 9)) {
                activity.noticeSetting.switchInt += 256;
            }
        }
    }
}
