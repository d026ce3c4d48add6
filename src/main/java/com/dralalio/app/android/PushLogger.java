package com.dralalio.app.android;

import android.util.Log;

/**
 * Sends log output to logcat under the tag "sampleapp": errors with their throwable, everything
 * else as debug.
 */
class PushLogger implements com.xiaomi.a.a.a.a_2 {
    final AppContext appContext;

    PushLogger(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public void a(String title, Throwable message) {
        Log.e("sampleapp", title, message);
    }

    @Override
    public void a(String message) {
        Log.d("sampleapp", message);
    }
}
