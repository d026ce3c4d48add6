/*
 * Thread that fetches business names with no listener, preparing a Looper first and then looping,
 * which keeps the thread alive until the looper quits.
 */
package com.dralalio.app.android.utils;

import android.os.Looper;

import com.dralalio.app.android.AppContext;

final class BusinessNameThread extends Thread {

    @Override
    public void run() {
        if (Looper.myLooper() == null)
            Looper.prepare();
        LogUtil.debug((new StringBuilder()).append("---> now getBusinessUserNames ").toString());
        BusinessNameTagsUtils.fetchFromServer(AppContext.instance, null);
        Looper.loop();
    }
}
