/*
 * Calls reset on the StyListCreateWorkLay and then reports event "12"; VdsAgent.onClick is told of
 * the click before the layout acts.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class FourthToolClickListener implements View.OnClickListener {
    final StyListCreateWorkLay layout;

    FourthToolClickListener(StyListCreateWorkLay layout) {
        this.layout = layout;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        layout.reset();
        layout.reportEvent("12");
    }
}
