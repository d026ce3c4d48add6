// Stand-in for an internal of the Tencent Bugly crash SDK (vendor-obfuscated com.tencent.bugly.proguard.au: its strategy manager), called by the first commit's copy of CrashReport. Fetches nothing.
package com.tencent.bugly.proguard;

import android.content.Context;

/** Strategy manager: holds the report delay; nothing is fetched or reported. */
public final class au {
    private static au instance;
    private long reportDelay;

    public static synchronized au a(Context context, ao appInfo, as handler, an strategy, bb uploader, bg worker) {
        if (instance == null) {
            instance = new au();
        }
        return instance;
    }

    public static synchronized au a() {
        return instance;
    }

    /** Sets the delay before the first report. */
    public void a(long delay) {
        reportDelay = delay;
    }

    /** Uses the default report delay. */
    public void e() {
        reportDelay = 0L;
    }

    /** Notes a changed user id (there is nothing to resend). */
    public void f() {
    }
}
