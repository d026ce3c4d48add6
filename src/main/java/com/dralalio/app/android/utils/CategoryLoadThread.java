/*
 * Runs the category request on its own thread, first preparing a Looper when the thread has none
 * so that code started by requestCategories finds one, and loop() then processes messages posted
 * to this thread.
 */
package com.dralalio.app.android.utils;

import android.os.Looper;

/**
 * 加载分类线程
 */
final class CategoryLoadThread extends Thread {
    public void run() {
        if (Looper.myLooper() == null)
            Looper.prepare();
        LogUtil.debug(
                new StringBuilder().append("---> now").append(" getCategories ").toString());
        CategoryCache.requestCategories();
        Looper.loop();
    }
}
