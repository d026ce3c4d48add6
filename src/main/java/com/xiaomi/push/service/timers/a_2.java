package com.xiaomi.push.service.timers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.xiaomi.a.a.b.c_2;
import com.xiaomi.e.v;
import com.xiaomi.push.service.bc;

import java.lang.reflect.Method;

/**
 * Keeps at most one pending wake-up alarm for the broadcast action bc.l; c is the last scheduled
 * trigger time in wall-clock milliseconds, 0 when none is scheduled.
 */
public class a_2 {
    private static volatile long c = 0;
    private Context b = null;
    private PendingIntent a = null;

    public a_2(Context context_) {
        this.b = context_;
    }

    private void a(AlarmManager alarmManager, long triggerAtMillis, PendingIntent operation) {
        // setExact exists only from API 19 on, so it is looked up reflectively
        try {
            Method method = AlarmManager.class.getMethod("setExact", new Class[]{int.class, long.class, PendingIntent.class});
            // The 0 passed as type is AlarmManager.RTC_WAKEUP, so both branches use the same
            // wall-clock wake-up type; if the reflective call fails, the error is only logged.
            method.invoke(alarmManager, new Object[]{0, triggerAtMillis, operation});
        } catch (Exception e) {
            c_2.a(e);
        }
    }

    /**
     * Clearing c to 0 makes the next a(false) start again from now instead of adding to a stale
     * time.
     */
    public synchronized void a() {
        if (a != null) {
            AlarmManager alarmMgr = (AlarmManager) b.getSystemService(Context.ALARM_SERVICE);
            alarmMgr.cancel(a);
            a = null;
            c_2.b("unregister timer");
            c = 0;
        }
    }

    public synchronized void a(Intent intent, long tiggerTime) {
        // When an alarm is already pending this call does nothing, so the new trigger time is
        // dropped.
        if (a == null) {
            AlarmManager alarmMgr = (AlarmManager) b.getSystemService(Context.ALARM_SERVICE);
            a = PendingIntent.getBroadcast(b, 0, intent, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) // 19
            {
                a(alarmMgr, tiggerTime, a);
            } else {
                alarmMgr.set(AlarmManager.RTC_WAKEUP, tiggerTime, a);
            }
            c_2.b("register timer " + c);
        }
    }

    public synchronized void a(boolean ignoreHasRegistered) {
        Intent intent = new Intent(bc.l);
        intent.setPackage(b.getPackageName());
        long delta = v.d();
        // either move the last trigger time on by one interval or start again from now
        if (!ignoreHasRegistered && c != 0) {
            c = c + delta;
        } else {
            long currentTime = System.currentTimeMillis();
            // Lines up with the interval grid of elapsed time. With delta 300000 and
            // elapsedRealtime 1234567, the remainder 34567 puts the trigger about 265.4 s from now.
            // delta must be non-zero, because long % 0 throws ArithmeticException.
            c = delta - SystemClock.elapsedRealtime() % delta + currentTime;
        }
        // c is updated even when a pending alarm makes this registration a no-op.
        a(intent, c);
    }

    public synchronized boolean b() {
        return a != null;
    }
}
