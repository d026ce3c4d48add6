// Stand-in for an internal of the Tencent Bugly crash SDK (vendor-obfuscated com.tencent.bugly.proguard.bg: its worker thread), called by the first commit's copy of CrashReport.
package com.tencent.bugly.proguard;

/** Bugly's worker (nothing runs on it here). */
public final class bg {
    private static bg instance;

    public static synchronized bg a() {
        if (instance == null) {
            instance = new bg();
        }
        return instance;
    }
}
