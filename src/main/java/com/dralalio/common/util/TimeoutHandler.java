/*
 * Handles LocationHelper's timeout message on the handler's thread, holding the helper weakly so
 * it can still be collected. Message 100 stops location updates and reports a null location; other
 * messages, or a helper already collected, are ignored.
 */
package com.dralalio.common.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class TimeoutHandler extends Handler {
    private final WeakReference<LocationHelper> ownerRef;

    TimeoutHandler(LocationHelper locationHelper) {
        ownerRef = new WeakReference<LocationHelper>(locationHelper);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        LocationHelper owner = ownerRef.get();
        if (owner == null) {
            return;
        }
        switch (msg.what) {
        // stop waiting and report no location
        case 100:
            owner.stopUpdates();
            owner.notifyCallback(null);
        // Case 100 falls through to here, which only returns.
        default:
            return;
        }
    }
}
