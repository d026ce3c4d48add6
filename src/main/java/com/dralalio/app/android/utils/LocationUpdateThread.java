/*
 * Background thread that gives itself a Looper, sends the location request, then blocks in
 * Looper.loop so that the response handler has a message queue on this thread.
 */
package com.dralalio.app.android.utils;

import android.content.Context;
import android.os.Looper;

final class LocationUpdateThread extends Thread {

    final Context context;
    final int version;

    LocationUpdateThread(Context context, int version) {
        this.context = context;
        this.version = version;
    }

    @Override
    public void run() {
        // Prepares a Looper only when the thread lacks one, because calling prepare a second time
        // throws.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        LogUtil.debug("---> now create or update location db ");
        LocationUtils.requestLocation(this.context, this.version);
        // Blocks here handling queued messages, including the request's callbacks.
        Looper.loop();
    }
}
