/*
 * Queries ActivityManager for process and service state: whether this app's own process runs at
 * foreground importance, and whether a service with a given class name is running.
 */
package com.dralalio.app.android.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.dralalio.app.android.AppContext;

import java.util.List;

public class SystemUtils {

    public static boolean isAppInForeground(Context context) {
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        String packageName = context.getPackageName();
        List<android.app.ActivityManager.RunningAppProcessInfo> appProcessInfoList = am.getRunningAppProcesses();

        // A null process list is treated as not in the foreground.
        if (appProcessInfoList != null) {
            for (android.app.ActivityManager.RunningAppProcessInfo appProcess : appProcessInfoList) {
                // Only a process named exactly as the package counts, so the app's processes with
                // suffixed names such as "package:remote" are ignored.
                if (appProcess.processName.equals(packageName) && appProcess.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean isServiceRunning(String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) AppContext.instance.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service the system will report instead of a
        // capped number.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);

        if (!(serviceList.size() > 0)) {
            return false;
        }

        for (int i = 0; i < serviceList.size(); i++) {
            // The class name must match exactly, as a fully qualified name; the first match ends
            // the loop.
            if (serviceList.get(i).service.getClassName().equals(className)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }
}
