/*
 * Dialog dismiss listener that asks PayResultActivity to post its notification prompt each time
 * the dialog closes, however it was closed.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.content.DialogInterface;

class PayDismissListener implements DialogInterface.OnDismissListener {
    final PayResultActivity activity;

    PayDismissListener(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.postNotificationPrompt();
    }
}
