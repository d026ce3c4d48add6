/*
 * Saves a date chosen in the picker dialog as the user's birthday through the settings activity.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dralalio.app.android.utils.DateUtils;

class BirthdaySetListener implements DatePickerDialog.OnDateSetListener {
  final MySettingUserInfoActivity activity;

  BirthdaySetListener(MySettingUserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
    // Picker months start at zero, so 1990, 4, 3 becomes "1990.5.3".
    activity.user.userBirthday = DateUtils.parseDotDate(i + "." + (i2 + 1) + "." + i3);
    activity.saveInfo(3);
  }

}
