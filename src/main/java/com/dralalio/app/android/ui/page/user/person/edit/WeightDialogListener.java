/*
 * Handles a choice in the weight list dialog. It parses the chosen option into editedUser.weight,
 * saves with saveInfo(5), then closes the dialog.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class WeightDialogListener implements DialogInterface.OnClickListener {
    final MySettingUserInfoActivity activity;

    WeightDialogListener(MySettingUserInfoActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        VdsAgent.onClick(this,dialogInterface, i);
        // i is the tapped item's position in weightOptions. An entry "60" sets weight 60, and a
        // non-numeric entry throws before saveInfo is reached.
        activity.editedUser.weight = Integer.parseInt(activity.weightOptions[i]);
        activity.saveInfo(5);
        dialogInterface.dismiss();
    }
}
