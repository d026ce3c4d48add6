// Stand-in for an internal of the Xiaomi push SDK (its obfuscated log utility, com.xiaomi.a.a.b.c_2),
// called by the first commit's copies of NetworkStatusReceiver and the ping timer.
package com.xiaomi.a.a.b;

import android.util.Log;

/** Push SDK log helper: writes to the Android log. */
public final class c_2 {
    private static final String TAG = "MiPush";

    private c_2() {
    }

    public static void a(Throwable t) {
        Log.e(TAG, "", t);
    }

    public static void b(String message) {
        Log.i(TAG, message);
    }
}
