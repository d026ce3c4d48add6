/*
 * Sends the push service's log output to Android's Log under the tag "sampleapp": entries with a
 * throwable go out as errors and plain messages as debug.
 */
package com.dralalio.app.android;

import android.util.Log;

class PushLogger implements com.xiaomi.channel.commonutils.logger.LoggerInterface {
    final AppContext appContext;

    PushLogger(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public void log(String title, Throwable message) {
        Log.e("sampleapp", title, message);
    }

    @Override
    public void log(String message) {
        Log.d("sampleapp", message);
    }
}
