/*
 * Handles taps on the BMI dialog's confirm button. Its only action is reporting the click to
 * VdsAgent, so it does not close the dialog.
 */
package com.dralalio.app.android.ui.page.collocation.dialog;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class BmiClickListener implements View.OnClickListener {

    final BMIDialog dialog;

    BmiClickListener(BMIDialog dialog){this.dialog = dialog;}

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this,v);
    }
}
