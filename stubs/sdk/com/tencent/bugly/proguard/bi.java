// Stand-in for an internal of the Tencent Bugly crash SDK (vendor-obfuscated com.tencent.bugly.proguard.bi: its log), called by the first commit's copy of CrashReport.
package com.tencent.bugly.proguard;

import android.util.Log;

/** Bugly's log: writes to the Android log when debugging is on. */
public final class bi {
    private static final String TAG = "CrashReport";
    static bj sink;

    private bi() {
    }

    /** Turns debug logging on. */
    public static void a(bj debugSink) {
        sink = debugSink;
    }

    public static boolean a(String format, Object... args) {
        if (sink != null) {
            Log.i(TAG, String.format(format, args));
        }
        return true;
    }

    public static boolean b(String format, Object... args) {
        Log.w(TAG, String.format(format, args));
        return true;
    }
}
