/*
 * Closes the material picker when the view it is attached to (the picker's top view) is tapped,
 * after reporting the click to VdsAgent.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class PickerDismissListener implements View.OnClickListener {

    final MaterialPickerDialog picker;

    PickerDismissListener(MaterialPickerDialog picker) {
        this.picker = picker;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        picker.dismiss();
    }
}
