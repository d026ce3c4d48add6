/*
 * A tap opens a fixed web address in the app's web page screen, with the common settings activity
 * as the starting context.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;

class NotifyPageClickListener implements View.OnClickListener {
    final MyCommonSettingsActivity activity;

    NotifyPageClickListener(MyCommonSettingsActivity myCommonSettingsActivity) {
        activity = myCommonSettingsActivity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the VdsAgent hook first, which the @Instrumented annotation pairs
        // with.
        VdsAgent.onClick(this, view);
        CyzsWebActivity.start(activity, "http://notify.example/notifyPage/1362045911");
    }
}
