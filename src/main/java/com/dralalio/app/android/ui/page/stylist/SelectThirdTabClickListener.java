/*
 * Instrumented click handler that reports the click to VdsAgent and then asks the detail activity
 * to select tab index 2.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class SelectThirdTabClickListener implements View.OnClickListener {

    final StyListIssueDetailActivity activity;

    SelectThirdTabClickListener(StyListIssueDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.selectTab(2);
    }

}
