/*
 * Confirms deleting the skus picked in edit mode: passes editSelectedSkus to onSkusLoaded with
 * false, where the sold-out path passes true, then closes the dialog.
 */
package com.dralalio.app.android.ui.page.cart.fragment;

import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

class DeleteConfirmListener implements DialogClickListener {
    final DeleteSelectedClickListener owner;

    DeleteConfirmListener(DeleteSelectedClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(CYZSAlertDialog dialog) {
        owner.fragment.onSkusLoaded(owner.fragment.editSelectedSkus, false);
        dialog.dismissDialog();
    }
}
