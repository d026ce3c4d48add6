/*
 * Worker thread that prepares a Looper if needed, logs, starts the methods request, then loops so
 * that its reply is handled on this thread.
 */
package com.dralalio.app.android.utils;

import android.os.Looper;

final class SslMethodsUpdateThread extends Thread {
    @Override
    public void run() {
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        LogUtil.debug("---> now get SSL methods ");
        SslMethodsCache.fetchMethods();
        Looper.loop();
    }
}
