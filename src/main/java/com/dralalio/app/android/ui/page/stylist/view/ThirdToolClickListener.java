/*
 * Calls pauseSelected on the StyListCreateWorkLay and then reports event "11"; VdsAgent.onClick is
 * told of the click before the layout acts.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ThirdToolClickListener implements View.OnClickListener {
    final StyListCreateWorkLay layout;

    ThirdToolClickListener(StyListCreateWorkLay layout) {
        this.layout = layout;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        layout.pauseSelected();
        layout.reportEvent("11");
    }
}
