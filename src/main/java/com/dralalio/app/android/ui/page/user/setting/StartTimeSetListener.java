/*
 * Handles the start-time picker: it stores the chosen hour and minute on the activity, shows them
 * as zero-padded HH:MM and, once settings are loaded, saves them in the notice settings.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dralalio.app.android.utils.DateUtils;

class StartTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final MySettingActivity activity;

    StartTimeSetListener(MySettingActivity mySettingActivity) {
        activity = mySettingActivity;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        activity.startHour = hourOfDay;
        activity.startMinute = minute;
        TextView timeText = activity.startTimeText;
        StringBuilder builder = new StringBuilder();
        Object part;
        // Values below 10 get a leading zero. For example, 7 and 0 give "07:00", while 22 and 15
        // give "22:15".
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
        // The label always updates, but the stored startTime changes only when settings have been
        // loaded. It uses the activity fields just set, converted by
        // DateUtils.hoursMinutesToSeconds.
        if (activity.noticeSetting != null) {
            activity.noticeSetting.startTime = DateUtils.hoursMinutesToSeconds(activity.startHour, activity.startMinute);
        }
    }
}
