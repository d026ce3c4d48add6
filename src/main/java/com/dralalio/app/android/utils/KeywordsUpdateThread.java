package com.dralalio.app.android.utils;

import android.os.Looper;

/**
 * Fetches the search keywords (SearchTipsManager.requestKeywords) on its own looper thread, like
 * TipsUpdateThread does for the tips.
 */
final class KeywordsUpdateThread extends Thread {
    @Override
    public void run() {
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        SearchTipsManager.requestKeywords();
        Looper.loop();
    }
}
