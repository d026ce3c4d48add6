/*
 * Applies a time picked in the reminder dialog: it writes the fragment's shared remindHour and
 * remindMinute, shows the time, saves it as seconds and passes the saved value to CYZSService.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.service.CYZSService;
import com.dralalio.app.android.utils.DateUtils;

/**
 * 提醒时间设置回调
 */
class RemindTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    final WhatToWearRecommendFragment fragment;

    RemindTimeSetListener(WhatToWearRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        fragment.remindHour = hourOfDay;
        fragment.remindMinute = minute;
        // Each part is padded to two digits, so 7 and 5 show as 07:05, while 14 and 30 show as
        // 14:30.
        fragment.remindTimeText.setText(String.valueOf((hourOfDay < 10 ?
                "0" + hourOfDay : hourOfDay)) +
                ":" +
                (minute < 10 ? "0" + minute : minute));
        AppSettings.getInstance().putInt("remind_time", DateUtils.hoursMinutesToSeconds(fragment.remindHour, fragment.remindMinute));
        // Reads back the value just stored; the 20 * 3600 default, 20:00, applies only if nothing
        // is saved.
        CYZSService.setLastRemindTime(fragment.activity, AppSettings.getInstance().getIntWithDefault("remind_time", 20 * 3600), "what_to_wear_origin");
    }
}
