/*
 * Sends the talent request from a new thread that gets its own Looper and keeps looping
 * afterwards.
 */
package com.dralalio.app.android.utils;

import android.os.Looper;

final class TalentLoadThread extends Thread {

    @Override
    public void run() {
        if (Looper.myLooper() == null)
            Looper.prepare();

        TalentUtils.requestTalentsFromServer();

        // loop() blocks, and nothing here quits it.
        Looper.loop();
    }
}
