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
    public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // DatePicker months are zero-based, hence the +1. For example, 1990, 0, 5 becomes
        // "1990.1.5" before parsing.
        activity.editedUser.userBirthday = DateUtils.parseDotDate(new StringBuilder().append(i).append(".").append(i2 + 1).append(".").append(i3).toString());
        activity.saveInfo(3);
    }
}
