// Stand-in for an internal of the Xiaomi push SDK (connection settings, com.xiaomi.e.v), called by the
// first commit's copy of the ping timer.
package com.xiaomi.e;

/** Push connection settings. */
public final class v {
    private static long pingInterval = 5L * 60L * 1000L;

    private v() {
    }

    /** Ping interval in milliseconds. */
    public static long d() {
        return pingInterval;
    }
}
