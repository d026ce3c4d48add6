/*
 * Forwards each tap on its view to AboutActivity.onLogoTap, first passing the click to
 * VdsAgent.onClick so the analytics hook records the tap before the activity handles it.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class AboutActivityClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutActivityClickListener(final AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.onLogoTap();
    }
}
