package com.dralalio.app.android.ui.page.order.pay;

import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

class PayDialogFalseCallback implements DialogClickListener {
    final PayCancelClickListener host;

    PayDialogFalseCallback(PayCancelClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(CYZSAlertDialog dialog) {
        // This is the false choice of the dialog. It passes false to loadOrderData on the host's
        // MyPayActivity.
        host.activity.loadOrderData(false);
    }
}
