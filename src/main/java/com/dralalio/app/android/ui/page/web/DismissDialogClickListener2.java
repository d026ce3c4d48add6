/*
 * Dismisses dialog 8 on the web activity on every tap, with no debouncing, after first passing the
 * click to VdsAgent.onClick.
 */
package com.dralalio.app.android.ui.page.web;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DismissDialogClickListener2 implements View.OnClickListener {

    final CyzsWebActivity activity;

    DismissDialogClickListener2(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.dismissDialog(8);
    }
}
