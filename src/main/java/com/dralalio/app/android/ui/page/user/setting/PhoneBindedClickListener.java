/*
 * A tap on the bound-phone screen restarts the bind flow through
 * PhoneBindedActivity.openBindPhone.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class PhoneBindedClickListener implements View.OnClickListener {
    final PhoneBindedActivity activity;

    PhoneBindedClickListener(PhoneBindedActivity phoneBindedActivity) {
        activity = phoneBindedActivity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the VdsAgent hook before acting.
        VdsAgent.onClick(this, view);
        activity.openBindPhone();
    }
}
