/*
 * Retry handler for the personal page's error view: on click it reports the click to the GrowingIO
 * agent, hides the error view and asks the activity to load its data again.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class EmptyRetryClickListener implements View.OnClickListener {

    final PersonalPageActivity activity;

    EmptyRetryClickListener(PersonalPageActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.errorView.setVisibility(View.GONE);
        activity.loadData();

    }
}
