/*
 * Keeps the do-not-disturb flag of the loaded notice settings in step with a switch, and shows or
 * hides the time rows to match.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.widget.CompoundButton;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class AntiDisturbListener implements CompoundButton.OnCheckedChangeListener {
    final MySettingActivity activity;

    AntiDisturbListener(MySettingActivity mySettingActivity) {
        activity = mySettingActivity;
    }

    @Override
    @Instrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isAntiDisturb) {
        // Hands the event to the VdsAgent hook first, which the @Instrumented annotation pairs
        // with.
        VdsAgent.onCheckedChanged(this, buttonView, isAntiDisturb);
        // Before the settings arrive from the server, flipping the switch changes nothing here.
        if (activity.noticeSetting != null) {
            activity.noticeSetting.isAntiDisturb = isAntiDisturb;
            activity.toggleTimeRows(isAntiDisturb);
        }
    }
}
