/*
 * Schedules or cancels the daily push-remind alarm from a time window stored in preferences. A
 * random moment inside the window becomes the start of a 24-hour repeating RTC alarm that delivers
 * the PUSH_ALARM action to CYZSService. An empty or inverted window cancels the alarm. After
 * either path CYZSService.needNotify is cleared, which RestartServiceTask reads to decide whether
 * to ask for the alarm action again.
 */
package com.dralalio.app.android.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.PrefsUtils;

import java.util.Calendar;
import java.util.Random;

final class PushRemindAlarmTask implements Runnable {
        final Context context;

        PushRemindAlarmTask(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            try {
                final Intent intent = new Intent(context, CYZSService.class);
                intent.setAction("com.dralalio.service.PUSH_ALARM");
                // Same request code and flags each run, so the alarm set or cancelled below always
                // refers to the single PUSH_ALARM alarm.
                PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, 0);
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                int startTime = PrefsUtils.getIntOrZero("push_remind_start_sp");
                int endTime = PrefsUtils.getIntOrZero("push_remind_end_sp");
                LogUtil.debug("CYZSService push remind startTime = " + startTime + ", endTime = " + endTime);
                // endTime must be strictly greater, which also keeps the nextInt bound positive.
                // Equal values, both 0 or end before start all cancel.
                if (endTime > startTime) {
                    // Example: start 100 and end 400 give nextInt(300), so time lies in 100..399;
                    // end itself is never chosen.
                    int time = startTime + new Random().nextInt(endTime - startTime);
                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.setTimeInMillis(System.currentTimeMillis());
                    int mHour = DateUtils.getHourOfDay(time);
                    int mMinute = DateUtils.secondsToMinutes(time);
                    int mSecond = DateUtils.secondsOfMinute(time);
                    // No shift to tomorrow is made here, so a time earlier today is a past trigger
                    // time, which AlarmManager fires right away.
                    mCalendar.set(Calendar.HOUR_OF_DAY, mHour);
                    mCalendar.set(Calendar.MINUTE, mMinute);
                    mCalendar.set(Calendar.SECOND, mSecond);
                    mCalendar.set(Calendar.MILLISECOND, 0);
                    LogUtil.debug("CYZSService push remind time = " + time + " mHour = " + mHour + " mMinute = " + mMinute + " mSecond = " + mSecond);
                    alarmManager.setRepeating(AlarmManager.RTC, mCalendar.getTimeInMillis(), 24 * 60 * 60 * 1000, pendingIntent);
                } else {
                    alarmManager.cancel(pendingIntent);
                }
                // Reached only when no exception occurred; a failure above leaves needNotify as it
                // was.
                CYZSService.needNotify = false;
            } catch (Exception e) {
                LogUtil.debug("");
                e.printStackTrace();
            }
        }
    }
