/*
 * Schedules a daily clear-cache alarm at a random time in the first two hours of the day. When
 * run, it builds a service PendingIntent for CYZSService with the CLEAR_CACHE_ON_TIME action. It
 * asks the system AlarmManager to repeat that intent every 24 hours from a randomly chosen start
 * time.
 */
package com.dralalio.app.android.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.LogUtil;

import java.util.Calendar;
import java.util.Random;

final class ClearCacheAlarmTask implements Runnable {
        final Context context;

        ClearCacheAlarmTask(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            LogUtil.debug("CYZSService startClearCacheRemind");
            final Intent intent = new Intent(context, CYZSService.class);
            intent.setAction("com.dralalio.service.CLEAR_CACHE_ON_TIME");
            // Request code 0 and no flags return the existing matching PendingIntent if there is
            // one, so calling setRepeating again replaces the earlier alarm instead of adding a
            // second one.
            PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, 0);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // getSystemService may return null; in that case nothing is scheduled.
            if(alarmManager != null){
                Calendar mCalendar = Calendar.getInstance();
                mCalendar.setTimeInMillis(System.currentTimeMillis());
                //得到0-2小时的随机时间
                int mTime = new Random().nextInt(2 * 60 * 60);
                int mHour = DateUtils.secondsToHours(mTime);
                int mMinute = DateUtils.secondsToMinutes(mTime);
                mCalendar.set(Calendar.HOUR_OF_DAY, mHour);
                mCalendar.set(Calendar.MINUTE, mMinute);
                mCalendar.set(Calendar.SECOND, 0);
                mCalendar.set(Calendar.MILLISECOND, 0);
                // If the chosen time is more than 120,000 ms already past, the first trigger moves
                // to tomorrow; for example, run at 09:00 with 01:30 chosen gives tomorrow 01:30.
                if(System.currentTimeMillis() - mCalendar.getTimeInMillis() > 2 * 60 * 1000){
                    mCalendar.add(Calendar.HOUR, 24);
                }
                // RTC does not wake the device, and the interval is 86,400,000 ms, which is one
                // day.
                alarmManager.setRepeating(AlarmManager.RTC, mCalendar.getTimeInMillis(), 24 * 60 * 60 * 1000, pendingIntent);
            }
        }
    }
