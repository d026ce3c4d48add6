/*
 * Requests the business names in the background with no listener, preparing a Looper for the
 * thread first when it has none and then entering the loop.
 */
package com.dralalio.app.android.utils;

import android.os.Looper;

import com.dralalio.app.android.AppContext;

final class BusinessNamesThread extends Thread
{

    BusinessNamesThread()
    {
    }

    @Override
    public void run()
    {
        boolean flag;
        // A thread started with start() has no Looper yet; the check keeps Looper.prepare from
        // throwing if run is called on a thread that already has one.
        if (Looper.myLooper() == null)
            flag = true;
        else
            flag = false;
        if (flag)
            Looper.prepare();
        LogUtil.debug("---> now getBusinessUserNames ");
        BusinessNameTagsUtils.fetchBusinessNames(AppContext.baseContext, null);
        // Blocks here processing messages posted to this thread's Looper.
        Looper.loop();
    }
}
