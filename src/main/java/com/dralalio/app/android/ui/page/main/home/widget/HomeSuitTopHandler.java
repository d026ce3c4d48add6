/*
 * Drives weather requests for a HomeSuitTopTomorrowLay through handler messages. The layout is
 * held by a weak reference, so queued messages do not keep it alive, and messages that arrive
 * after it is collected do nothing.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class HomeSuitTopHandler extends Handler
{
    private final WeakReference<HomeSuitTopTomorrowLay> layRef;

    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates this
     * object.
     */
    HomeSuitTopHandler(HomeSuitTopTomorrowLay tomorrowLay)
    {
        layRef = new WeakReference<>(tomorrowLay);
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        HomeSuitTopTomorrowLay lay = layRef.get();
        if (lay != null)
            switch (message.what)
        {
            case 100:
                // Dropping any pending 101 first keeps that message from firing a second weather
                // request after this one.
                removeMessages(101);
                lay.requestWeather();
                break;
            case 101:
                // Its return value is ignored; the call then goes on to stop location updates and
                // request weather anyway.
                lay.isLocationUnknown();
                lay.stopLocationUpdates();
                lay.requestWeather();
                break;
            default:
                break;
        }
    }
}
