// Stand-in for an internal of the Xiaomi push SDK (its client-to-service link, com.xiaomi.mipush.sdk.s),
// called by the first commit's copy of NetworkStatusReceiver. Nothing is queued, as nothing is sent.
package com.xiaomi.mipush.sdk;

import android.content.Context;

/** Link from the push client to the push service. */
public final class s {
    private static final s INSTANCE = new s();

    public static s a(Context context) {
        return INSTANCE;
    }

    /** True when the system's own push service is used instead of XMPushService; never here. */
    public boolean b() {
        return false;
    }

    /** True when requests wait to be sent; never here. */
    public boolean f() {
        return false;
    }

    /** Sends the waiting requests. */
    public void c() {
    }
}
