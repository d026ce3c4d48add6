/*
 * Shows the share dialog that was handed to a work item when its cover image is tapped, with the
 * tap debounced through DebouncedClickListener.
 */
package com.dralalio.app.android.ui.page.stylist.view.workdetail;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.stylist.dialog.WorkShareDialog;

class DialogClickListener extends DebouncedClickListener {
    final WorkDetailWorkItemView view;
    final WorkShareDialog dialog;

    DialogClickListener(WorkDetailWorkItemView view, WorkShareDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override // com.dralalio.app.android.listener.DebouncedClickListener
    public void onDebouncedClick(View view) {
        // When the share dialog is an android Dialog, it is shown through the GrowingIO
        // VdsAgent.showDialog call. Any other type is shown with its own show().
        if (!(this.dialog instanceof Dialog)) {
            this.dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) this.dialog);
        }
    }
}
