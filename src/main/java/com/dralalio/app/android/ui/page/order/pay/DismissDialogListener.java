/*
 * Dialog button handler whose onClick does nothing but close the dialog it receives. PayResultTask
 * attaches it to its payment error dialog.
 */
package com.dralalio.app.android.ui.page.order.pay;

import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

class DismissDialogListener implements DialogClickListener {

    final PayResultTask task;

    DismissDialogListener(PayResultTask task) {
        this.task = task;
    }

    @Override
    public void onClick(CYZSAlertDialog dialog) {
        dialog.dismiss();
    }
}
