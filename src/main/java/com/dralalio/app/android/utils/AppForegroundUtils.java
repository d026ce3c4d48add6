/*
 * Reports whether the app's main process is in the foreground. It asks ActivityManager for the
 * running processes and looks for one whose name equals the package name and whose importance is
 * IMPORTANCE_FOREGROUND. Before AppContext has an instance it returns false.
 */
package com.dralalio.app.android.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.dralalio.app.android.AppContext;

import java.util.List;

/**
 * 检查Android App是否在前台运行
 */
public class AppForegroundUtils {

    /**
     * Only a process named exactly like the package counts, so a secondary process named with a
     * ':' suffix never makes this true.
     */
    public static boolean isAppInForeground() {
        if (AppContext.instance == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) AppContext.baseContext.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = AppContext.baseContext.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        final String packageName2 = packageName;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName2)
                    && appProcess.importance
                    == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
