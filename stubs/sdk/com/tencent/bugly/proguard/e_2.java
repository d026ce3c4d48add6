// Stand-in for an internal of the Tencent Bugly crash SDK (vendor-obfuscated com.tencent.bugly.proguard.e_2: its crash handler manager), called by the first commit's copy of CrashReport. Plain stand-in:
// no crash handler is installed and nothing is reported.
package com.tencent.bugly.proguard;

import android.content.Context;

/** Crash handler manager (installs nothing); callback is the app's CrashReport callback (a_2). */
public final class e_2 {
    private final Object callback;

    private e_2(Object callback) {
        this.callback = callback;
    }

    public static e_2 a(Context context, an strategy, au strategyManager, bb uploader, ao appInfo, bg worker,
                        boolean debug, Object callback) {
        return new e_2(callback);
    }

    /** Starts crash handling; the stand-in leaves the default handler in place. */
    public void a() {
    }
}
