// Stand-in for an internal of the Tencent Bugly crash SDK (vendor-obfuscated com.tencent.bugly.proguard.an: its report strategy), called by the first commit's copy of CrashReport.
package com.tencent.bugly.proguard;

import android.content.Context;

/** Report strategy (the stand-in reports nothing). */
public final class an {
    private static an instance;

    public static synchronized an a(Context context) {
        if (instance == null) {
            instance = new an();
        }
        return instance;
    }
}
