/*
 * Handles the end-time picker: it stores the chosen hour and minute on the activity, shows them as
 * zero-padded HH:MM and, once settings are loaded, saves them in the notice settings.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dralalio.app.android.utils.DateUtils;

class EndTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final MySettingActivity activity;

    EndTimeSetListener(MySettingActivity mySettingActivity) {
        activity = mySettingActivity;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        activity.endHour = hourOfDay;
        activity.endMinute = minute;
        TextView timeText = activity.endTimeText;
        StringBuilder builder = new StringBuilder();
        Object part;
        // Values below 10 get a leading zero. For example, 9 and 5 give "09:05", while 14 and 30
        // give "14:30".
        if (hourOfDay < 10) {
            part = (new StringBuilder()).append("0").append(hourOfDay).toString();
        } else {
            part = Integer.valueOf(hourOfDay);
        }
        builder = builder.append(part).append(":");
        if (minute < 10) {
            part = (new StringBuilder()).append("0").append(minute).toString();
        } else {
            part = Integer.valueOf(minute);
        }
        timeText.setText(builder.append(part).toString());
        // The label always updates, but the stored endTime changes only when settings have been
        // loaded. It uses the activity fields just set, converted by
        // DateUtils.hoursMinutesToSeconds.
        if (activity.noticeSetting != null) {
            activity.noticeSetting.endTime = DateUtils.hoursMinutesToSeconds(activity.endHour, activity.endMinute);
        }
    }
}
