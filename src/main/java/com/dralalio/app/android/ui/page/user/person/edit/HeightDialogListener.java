/*
 * Handles a choice in the height list dialog. It parses the chosen option into editedUser.height,
 * saves with saveInfo(4), then closes the dialog.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class HeightDialogListener implements DialogInterface.OnClickListener {
    final MySettingUserInfoActivity activity;

    HeightDialogListener(MySettingUserInfoActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        VdsAgent.onClick(this,dialogInterface, i);
        // i is the tapped item's position in heightOptions. An entry "170" sets height 170, and a
        // non-numeric entry throws before saveInfo runs.
        activity.editedUser.height = Integer.parseInt(activity.heightOptions[i]);
        activity.saveInfo(4);
        dialogInterface.dismiss();
    }
}
