// Stand-in for an internal of the Xiaomi push SDK (service constants, com.xiaomi.push.service.bc), called
// by the first commit's copy of the ping timer.
package com.xiaomi.push.service;

/** Push service constants. */
public final class bc {
    /** Broadcast action of the ping alarm. */
    public static String l = "com.xiaomi.push.PING_TIMER";

    private bc() {
    }
}
