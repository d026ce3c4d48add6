/*
 * Holds the detail activity and reports each click to VdsAgent before acting. Being a plain
 * View.OnClickListener without a debounce base class, every tap that reaches it leads to a call on
 * the activity.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class RetryClickListener implements View.OnClickListener {

    final StyListIssueDetailActivity activity;

    RetryClickListener(StyListIssueDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click, then re-runs openWorkCreate, the same action ReloadClickListener
        // performs.
        VdsAgent.onClick(this, v);
        activity.openWorkCreate();
    }

}
