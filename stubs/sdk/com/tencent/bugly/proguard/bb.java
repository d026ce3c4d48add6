// Stand-in for an internal of the Tencent Bugly crash SDK (vendor-obfuscated com.tencent.bugly.proguard.bb: its upload manager), called by the first commit's copy of CrashReport. Uploads nothing.
package com.tencent.bugly.proguard;

import android.content.Context;

/** Upload manager without network. */
public final class bb {
    public static bb a(Context context, bg worker, ao appInfo, an strategy) {
        return new bb();
    }
}
