/*
 * Dialog button handler that only dismisses the dialog it is given; MyOrderActivity uses it for
 * the close choice of its returned-post prompt.
 */
package com.dralalio.app.android.ui.page.order.list;

import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

class DismissDialogListener implements DialogClickListener {

    final MyOrderActivity activity;

    DismissDialogListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CYZSAlertDialog alertDialog) {
        alertDialog.dismissDialog();
    }
}
