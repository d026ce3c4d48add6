/*
 * Schedules a daily repeating alarm that starts CYZSService with the clear-cache action at a
 * randomly chosen time of day; run() builds the intent, sets today's hour and minute, and pushes
 * the first trigger a day ahead when that time has passed.
 */
package com.dralalio.app.android.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.DateUtils;

import java.util.Calendar;
import java.util.Random;

final class ClearCacheRemindScheduler implements Runnable {

    final Context context;

    ClearCacheRemindScheduler(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        LogUtil.debug("CYZSService startClearCacheRemind");
        Intent intent = new Intent(context, CYZSService.class);
        intent.setAction("com.dralalio.service.CLEAR_CACHE_ON_TIME");

        // Fixed request code 0 means a later run yields a matching PendingIntent, so setRepeating
        // replaces the earlier alarm.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, 0);
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        // Random offset of 0 to 7199 seconds, turned into hour and minute fields below.
        int rempi = new Random().nextInt(2 * 3600);
        int hour = DateUtils.secondsToHours(rempi);
        int minute = DateUtils.secondsToMinutes(rempi);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // 超过提醒时间，推迟到明天提醒
        if (System.currentTimeMillis() - calendar.getTimeInMillis() > 2 * 60 * 1000) {
            // Example: at 10:00 with a 01:30 target, the target is over two minutes past, so the
            // first trigger becomes 01:30 tomorrow.
            calendar.add(Calendar.HOUR, 24);
        }

        // RTC does not wake the device; the alarm fires once per day after the first trigger.
        alarm.setRepeating(AlarmManager.RTC,
                calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
