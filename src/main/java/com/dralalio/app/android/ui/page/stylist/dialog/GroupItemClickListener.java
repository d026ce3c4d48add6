/*
 * Forwards a tap on a cover-flow item to selectGroup, which ignores a tap on the group already
 * shown.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class GroupItemClickListener implements AdapterView.OnItemClickListener {

    final MaterialPickerDialog picker;

    GroupItemClickListener(MaterialPickerDialog picker) {
        this.picker = picker;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int vdsInjectPosition, long id) {
        // Reports the click to VdsAgent before acting on it.
        VdsAgent.onItemClick(this, parent, view, vdsInjectPosition, id);
        picker.selectGroup(vdsInjectPosition);
    }
}
