/*
 * Holds the issue detail activity and turns a click on it into a call on that activity. It
 * implements View.OnClickListener directly rather than extending DebouncedClickListener, so no
 * debounce step sits between the tap and openWorkCreate.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ReloadClickListener implements View.OnClickListener {

    final StyListIssueDetailActivity activity;

    ReloadClickListener(StyListIssueDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click, then re-runs openWorkCreate, the same action RetryClickListener
        // performs.
        VdsAgent.onClick(this, v);
        activity.openWorkCreate();
    }

}
