/*
 * Applies a weight chosen from a dialog list. The clicked index selects an entry in
 * activity.weightOptions, which is parsed into activity.user.weight and then saved.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import android.content.DialogInterface;

class WeightPickerClickListener implements DialogInterface.OnClickListener {

    final MySettingUserInfoActivity activity;

    WeightPickerClickListener(MySettingUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // For example, which = 2 stores Integer.parseInt(weightOptions[2]); a non-numeric entry
        // makes parseInt throw.
        activity.user.weight = Integer.parseInt(activity.weightOptions[which]);
        activity.saveInfo(5);
        dialog.dismiss();
    }
}
