/*
 * Shared stateless click listener that only passes each click to VdsAgent.onClick; the navibar
 * sets it on its background view so that view consumes taps.
 */
package com.dralalio.app.android.ui.page.main.tab.home.custom;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    EmptyClickListener() {
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
    }
}
