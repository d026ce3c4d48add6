/*
 * Small static helpers: a foreground check for a given Context, a lookup of running services by
 * class name through ActivityManager, a random integer helper, and a hook that attaches a
 * KeyboardScrollListener to a view's global layout events.
 */
package com.dralalio.app.android.utils;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Context;
import android.view.View;

import com.dralalio.app.android.AppContext;

import java.util.List;

public class AppUtils {

    /**
     * 判断当前App是否在前台运行
     *
     * @param context
     * @return
     */
    public static boolean isAppRunning(Context context) {
        // Same rule as AppForegroundUtils, but it uses the caller's Context. It is true only when
        // a process named like the package reports IMPORTANCE_FOREGROUND, and a null process list
        // gives false.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        List<RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        final String packageName2 = packageName;
        for (RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName2)
                    && appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 服务是否运行
     */
    public static boolean isServiceRunning(String className) {
        ActivityManager manager = (ActivityManager) AppContext.baseContext.getSystemService(
                Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service. className must be the fully qualified
        // name, since it is compared with equals against ComponentName.getClassName().
        for (RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (service.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 随机获取0~value的一个整数
     */
    public static int randomInt(int value) {
        // Math.random() is in [0,1) and the cast truncates, so a positive value is never returned;
        // for value 10 the result is 0 through 9.
        return (int) (Math.random() * value);
    }

    /**
     * 添加布局变化监听
     */
    public static void addLayoutListener(final View main, final View scroll) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardScrollListener(main, scroll));
    }
}
