package com.dralalio.app.android.ui.page.goods.detail.dialog;

import android.content.DialogInterface;

/**
 * Lets the shared manager drop its dialog and image view once the dialog is closed, so the screen
 * they belong to is not kept after it is gone. A newer dialog for another screen stays.
 */
class RuleDialogDismissListener implements DialogInterface.OnDismissListener {
    final RuleDialogManager manager;

    RuleDialogDismissListener(RuleDialogManager manager) {
        this.manager = manager;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (manager.dialog == dialog) {
            manager.dialog = null;
            manager.imageView = null;
        }
    }
}
