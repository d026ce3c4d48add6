/*
 * Confirm action for a CYZSAlertDialog: it shows loading, asks AuthSettingActivity to unbind the
 * account of the stored request type, and then dismisses the dialog.
 */
package com.dralalio.app.android.ui.page.user.setting;

import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

class AuthSettingDialogConfirm implements DialogClickListener {
    final AuthSettingActivity activity;
    final int requestType;

    AuthSettingDialogConfirm(final AuthSettingActivity activity, final int requestType) {
        this.activity = activity;
        this.requestType = requestType;
    }

    @Override
    public void onClick(CYZSAlertDialog dialog) {
        activity.showLoading();
        activity.unbindAccount(this.requestType);
        dialog.dismiss();
    }
}
