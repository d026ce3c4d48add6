/*
 * Sets the user's height from the tapped dialog option, saves it and closes the dialog.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import android.content.DialogInterface;

class HeightSelectListener implements DialogInterface.OnClickListener {
  final MySettingUserInfoActivity activity;

  HeightSelectListener(MySettingUserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // Index i picks a heightOptions entry, which must be an integer string.
    activity.user.height = Integer.parseInt(activity.heightOptions[i]);
    activity.saveInfo(4);
    dialogInterface.dismiss();
  }
}
