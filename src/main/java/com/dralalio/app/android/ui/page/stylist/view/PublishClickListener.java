/*
 * Calls undo on the StyListCreateWorkLay on click, after VdsAgent.onClick is told of the click.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class PublishClickListener implements View.OnClickListener {
    final StyListCreateWorkLay layout;

    PublishClickListener(StyListCreateWorkLay layout) {
        this.layout = layout;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        layout.undo();
    }
}
