/*
 * Click listener that reports each click to the GrowingIO agent and then calls shareFromActivity
 * on the suit test activity it holds.
 */
package com.dralalio.app.android.ui.page.suit.test;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class SuitTestReloadClickListener implements View.OnClickListener {
    final SuitTestActivity activity;

    @Override
    @Instrumented
    public final void onClick(View view) {
        // The agent is notified before the activity runs, so the click is recorded even if the
        // activity call throws.
        VdsAgent.onClick(this, view);
        this.activity.shareFromActivity();
    }

    SuitTestReloadClickListener(SuitTestActivity activity) {
        super();
        this.activity = activity;
    }
}
