/*
 * Turns the date picked in a DatePickerDialog into the birthday on the shared editedUser, then
 * saves it with saveInfo(3).
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dralalio.app.android.utils.DateUtils;

class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
    final MySettingUserInfoActivity activity;

    BirthdayDateSetListener(MySettingUserInfoActivity mySettingUserInfoActivity) {
        this.activity = mySettingUserInfoActivity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePicker months start at 0, hence month + 1. Picking 7 May 1995 arrives as (1995, 4,
        // 7) and builds "1995.5.7", with no zero padding.
        activity.editedUser.userBirthday = DateUtils.parseDotDate(new StringBuilder().append(year).append(".").append(month + 1).append(".").append(dayOfMonth).toString());
        activity.saveInfo(3);
    }
}
