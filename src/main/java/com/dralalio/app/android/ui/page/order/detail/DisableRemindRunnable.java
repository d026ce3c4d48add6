/*
 * Runs on the UI thread after a shipping reminder reply, restyling the activity's action button
 * and disabling it so the reminder cannot be sent again from this screen.
 */
package com.dralalio.app.android.ui.page.order.detail;

import com.dralalio.app.android.R;

class DisableRemindRunnable implements Runnable {

    final RemindShippingCallback owner;

    DisableRemindRunnable(RemindShippingCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.actionButton.setBackgroundResource(R.drawable.btn_buy);
        owner.activity.actionButton.setEnabled(false);
    }
}
