/*
 * Closes the activity on any click, with no debouncing, after reporting the click to the GrowingIO
 * agent.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CloseClickListener implements View.OnClickListener {
    final WhatToWearActivity activity;

    CloseClickListener(WhatToWearActivity whatToWearActivity) {
        activity = whatToWearActivity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.finish();
    }
}
