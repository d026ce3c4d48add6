/*
 * Runs when the alert dialog is confirmed for the index it holds. It shows loading, calls
 * refreshOauth with that index, then dismisses the dialog.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

class ConfirmDialogCallback implements DialogClickListener {
    final MySettingUserInfoActivity activity;
    final int index;

    ConfirmDialogCallback(MySettingUserInfoActivity settingsActivity, int i) {
        this.activity = settingsActivity;
        this.index = i;
    }

    @Override
    public void onClick(CYZSAlertDialog cYZSAlertDialog) {
        // Loading goes up before refreshOauth runs, and this class never hides it.
        activity.showLoading();
        activity.refreshOauth(index);
        cYZSAlertDialog.dismiss();
    }
}
