/*
 * Logging wrapper that writes under a single tag and prefixes each message with the calling class,
 * method and line number. Output appears only while debugEnabled is on, and that switch starts
 * from AppConfig.isDebugOpen when the class is first used.
 */
package com.dralalio.app.android.utils;

import android.util.Log;

public class LogUtil {

    // 全局日志开关
    public static boolean debugEnabled = AppConfig.isDebugOpen();


    public static void debug(String message) {
        if (debugEnabled)
            Log.d("applog", buildLogMessage(false, message));
    }

    public static void debugFormat(String format, Object... args) {
        // The format string is applied only when logging is on, so disabled logging also skips the
        // formatting work.
        if (debugEnabled)
            Log.d("applog", buildLogMessage(false, String.format(format, args)));
    }

    public static void info(String message) {
        if (debugEnabled)
            Log.i("applog", buildLogMessage(false, message));
    }

    public static void error(String message, Throwable throwable) {
        if (debugEnabled)
            Log.e("applog", buildLogMessage(false, message), throwable);
    }

    public static void warn(String message) {
        if (debugEnabled)
            Log.w("applog", buildLogMessage(false, message));
    }

    protected static String buildLogMessage(boolean showStackTrace, String message) {
        // Index 2 skips buildLogMessage and the public logging method, leaving the frame of the
        // code that called debug, info and the rest. Calling buildLogMessage from any other depth
        // would name the wrong frame.
        StackTraceElement caller = new Throwable().fillInStackTrace().getStackTrace()[2];

        // The full thread stack is used only when showStackTrace is true, and every caller here
        // passes false.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

        StringBuilder builder = new StringBuilder();
        // The result looks like com.x.Foo.bar(): [42]message, with no space before the message and
        // a trailing newline.
        builder.append(caller.getClassName()).append(".").append(caller.getMethodName()).append("(): [")
                .append(caller.getLineNumber()).append("]").append(message).append("\n");
        if (showStackTrace) {
            for (StackTraceElement ex : stackTrace) {
                builder.append(ex).append("\n");
            }
        }

        return builder.toString();
    }


}
