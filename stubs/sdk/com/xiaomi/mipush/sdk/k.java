// Stand-in for an internal of the Xiaomi push SDK (its app registration state, com.xiaomi.mipush.sdk.k),
// called by the first commit's copy of NetworkStatusReceiver.
package com.xiaomi.mipush.sdk;

import android.content.Context;

/** Registration state of the app with the push client stand-in. */
public final class k {
    private static final k INSTANCE = new k();

    public static k a(Context context) {
        return INSTANCE;
    }

    /** True when the app is registered. */
    public boolean i() {
        return MiPushClient.regId != null;
    }

    /** True when push is paused. */
    public boolean n() {
        return MiPushClient.paused;
    }
}
