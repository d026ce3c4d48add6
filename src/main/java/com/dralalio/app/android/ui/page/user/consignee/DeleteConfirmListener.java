/*
 * Runs when the delete dialog is confirmed. It closes the dialog, shows the loading state and
 * sends the delete request for the edited address's id. It reaches the activity through the click
 * listener that built it.
 */
package com.dralalio.app.android.ui.page.user.consignee;

import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

class DeleteConfirmListener implements DialogClickListener {

    final DeleteClickListener deleteClickListener;

    DeleteConfirmListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public void onClick(CYZSAlertDialog dialog) {
        dialog.dismiss();
        // 发请求删除
        deleteClickListener.activity.showLoading();
        deleteClickListener.activity.addressController.deleteAddress(
                deleteClickListener.activity.shippingInfo.id, deleteClickListener.activity.createAddressCallback());
    }
}
