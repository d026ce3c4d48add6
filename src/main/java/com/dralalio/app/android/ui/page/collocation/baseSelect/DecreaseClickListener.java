/*
 * When the decrease button is tapped, it reports the click to the VdsAgent hook and then moves the
 * wheel one entry back.
 */
package com.dralalio.app.android.ui.page.collocation.baseSelect;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DecreaseClickListener implements View.OnClickListener {

    final BaseWheelSelect select;

    DecreaseClickListener(BaseWheelSelect select){this.select = select;}

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int position = select.wheelView.getSelectedItemPosition();
        // At position 0 the tap is ignored, which keeps the index from going below zero.
        if (position > 0) {
            select.wheelView.setSelection(position - 1, true);
        }
    }
}
