/*
 * Click handler on the work-creation page that calls publishWork on the activity and then records
 * statistics event 236 with the value "3".
 */
package com.dralalio.app.android.ui.page.stylist;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.controller.StatisticsController;

class WorkCreateDraftClickListener implements View.OnClickListener {
    final StyListWorkCreateActivity activity;

    WorkCreateDraftClickListener(StyListWorkCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.activity.publishWork();
        // The event is sent after publishWork returns, so an exception there skips it.
        StatisticsController.getInstance(this.activity).statClickDefault(236, "3", "");
    }
}
