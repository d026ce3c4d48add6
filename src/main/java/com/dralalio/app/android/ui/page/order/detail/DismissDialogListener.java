/*
 * Dialog button handler that only dismisses the dialog, making no request and changing no order
 * state.
 */
package com.dralalio.app.android.ui.page.order.detail;

import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

class DismissDialogListener implements DialogClickListener {
    final CYZSOrderDetailActivity activity;

    DismissDialogListener(CYZSOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CYZSAlertDialog dialog) {
        dialog.dismissDialog();
    }
}
