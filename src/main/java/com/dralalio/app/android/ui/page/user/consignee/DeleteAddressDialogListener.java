/*
 * Confirm handler for the delete-address dialog: it closes the dialog, shows loading, then asks
 * addressController to delete the edited address by its id.
 */
package com.dralalio.app.android.ui.page.user.consignee;

import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

class DeleteAddressDialogListener implements DialogClickListener
{
    final DeleteAddressListener owner;

    DeleteAddressDialogListener(DeleteAddressListener deleteaddresslistener)
    {
        owner = deleteaddresslistener;
    }

    @Override
    public void onClick(CYZSAlertDialog cyzsalertdialog)
    {
        cyzsalertdialog.dismiss();
        // Loading is shown before the request starts; the handler from createLocationCallback
        // receives the result.
        owner.activity.showLoading();
        owner.activity.addressController.deleteAddress(owner.activity.shippingInfo.id, owner.activity.createLocationCallback());
    }
}
