/*
 * Loads whichever group becomes selected in the cover flow, including selections made by
 * setSelection or key moves.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class GroupItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final MaterialPickerDialog picker;

    GroupItemSelectedListener(MaterialPickerDialog picker) {
        this.picker = picker;
    }

    @Override
    @Instrumented
    public void onItemSelected(AdapterView<?> parent, View view, int vdsInjectPosition, long id) {
        VdsAgent.onItemSelected(this, parent, view, vdsInjectPosition, id);
        picker.selectGroup(vdsInjectPosition);
    }

    /**
     * When nothing is selected, the current group and its grid are left as they are.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
