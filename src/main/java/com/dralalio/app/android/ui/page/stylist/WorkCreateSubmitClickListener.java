/*
 * Click handler on the work-creation page that reports the click to the GrowingIO agent and then
 * asks the activity to load the issue data.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class WorkCreateSubmitClickListener implements View.OnClickListener {
    final StyListWorkCreateActivity activity;

    WorkCreateSubmitClickListener(StyListWorkCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.activity.loadIssueData();
    }
}
