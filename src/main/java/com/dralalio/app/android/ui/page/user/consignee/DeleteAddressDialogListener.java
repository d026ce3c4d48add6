package com.dralalio.app.android.ui.page.user.consignee;

import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogConfirmListener;

class DeleteAddressDialogListener implements DialogConfirmListener
{
    final DeleteAddressListener owner;

    DeleteAddressDialogListener(DeleteAddressListener deleteaddresslistener)
    {
        owner = deleteaddresslistener;
    }

    @Override
    public void onConfirm(CYZSAlertDialog cyzsalertdialog)
    {
        cyzsalertdialog.dismiss();
        // Deletes the address by the id of the shipping info the activity holds; loading stays
        // shown while the request runs.
        owner.activity.showLoading();
        owner.activity.addressController.deleteAddress(owner.activity.shippingInfo.id, owner.activity.createLocationCallback());
    }
}
