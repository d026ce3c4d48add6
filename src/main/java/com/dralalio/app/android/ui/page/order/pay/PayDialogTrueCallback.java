package com.dralalio.app.android.ui.page.order.pay;

import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

class PayDialogTrueCallback implements DialogClickListener {
    final PayCancelClickListener host;

    PayDialogTrueCallback(PayCancelClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(CYZSAlertDialog dialog) {
        // This is the true choice of the dialog. It passes true to loadOrderData on the host's
        // MyPayActivity.
        host.activity.loadOrderData(true);
    }
}
