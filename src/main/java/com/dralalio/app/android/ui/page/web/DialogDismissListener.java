/*
 * When a dialog is dismissed, clears the activity's closeView and groupBuyView fields so it stops
 * holding those views once the dialog is gone.
 */
package com.dralalio.app.android.ui.page.web;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {

    final CyzsWebActivity activity;

    DialogDismissListener(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.closeView = null;
        activity.groupBuyView = null;
    }
}
