/*
 * Lets a tap on the picker's empty view act as a retry: it hides the view and asks for the current
 * page again.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class HideGroupClickListener implements View.OnClickListener {

    final MaterialPickerDialog picker;

    HideGroupClickListener(MaterialPickerDialog picker) {
        this.picker = picker;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        picker.emptyView.setVisibility(View.GONE);
        // No request goes out if one is still running or the last page was already reached.
        picker.loadMaterials();
    }
}
