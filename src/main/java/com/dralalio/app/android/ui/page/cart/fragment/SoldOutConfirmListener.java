/*
 * Confirms removing sold-out items: hands selectedSkus, which CartLoadCallback fills with the
 * sold-out skus, to onSkusLoaded with true, then closes the dialog.
 */
package com.dralalio.app.android.ui.page.cart.fragment;

import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

/**
 * Dialog listener for confirming sold-out removal.
 */
class SoldOutConfirmListener implements DialogClickListener {
    final DeleteClickListener owner;

    SoldOutConfirmListener(DeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(CYZSAlertDialog dialog) {
        owner.fragment.onSkusLoaded(owner.fragment.selectedSkus, true);
        dialog.dismissDialog();
    }
}
