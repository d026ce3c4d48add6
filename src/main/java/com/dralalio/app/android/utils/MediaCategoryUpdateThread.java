/*
 * Worker thread that prepares a Looper if needed, starts the category request, then loops so that
 * the response can be delivered on this thread.
 */
package com.dralalio.app.android.utils;

import android.os.Looper;

final class MediaCategoryUpdateThread extends Thread {
    @Override
    public void run() {
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }

        MediaCategoryCache.loadFromNetwork();
        Looper.loop();
    }


}
