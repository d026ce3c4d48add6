/*
 * Action callback for an upload result. On action it dismisses the owner's dialog only when
 * dismissAfterShare is set, and cancel does nothing.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import com.dralalio.app.android.listener.ActionCallback;

class DialogStateListener implements ActionCallback {

    final UploadResultCallback owner;

    DialogStateListener(UploadResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        if (owner.dialog.dismissAfterShare) {
            owner.dialog.dismiss();
        }
    }

    @Override
    public void onCancel() {
    }
}
