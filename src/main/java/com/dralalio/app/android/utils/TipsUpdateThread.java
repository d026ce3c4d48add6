/*
 * Issues the tips request from a new thread that owns a prepared Looper and then keeps that Looper
 * looping.
 */
package com.dralalio.app.android.utils;

import android.os.Looper;

final class TipsUpdateThread extends Thread {
    @Override
    public void run() {
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        SearchTipsManager.requestTips();
        Looper.loop();
    }
}
