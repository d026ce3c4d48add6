/*
 * Handles a click in a dialog's item list: reports the click to VdsAgent, passes the string at the
 * clicked position in values to the callback when one is set, then dismisses the dialog.
 */
package com.dralalio.app.android.kotlin;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import kotlin.jvm.internal.Intrinsics;

final class ChoiceClickListener implements DialogInterface.OnClickListener {
    ChoiceClickListener(ItemSelectCallback callback, String[] values) {
        this.callback = callback;
        this.values = values;
    }

    @Override @Instrumented
    public final void onClick(DialogInterface dialog, int position) {
        VdsAgent.onClick(this, dialog, position);
        ItemSelectCallback callback;
        if((callback = this.callback) != null) {
            // position indexes values directly; a position past its end, or a null entry, throws
            // before the dialog is dismissed.
            String value = this.values[position];
            if(value == null) {
                Intrinsics.throwNpe();
            }

            callback.onItemSelected(value);
        }

        dialog.dismiss();
    }

    final ItemSelectCallback callback;
    final String[] values;
}
