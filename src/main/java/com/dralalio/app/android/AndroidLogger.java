/*
 * Sends messages from the push library's logger interface to Android's log under the tag
 * "demoapp": messages with a throwable at error level, plain messages at debug level.
 */
package com.dralalio.app.android;

import android.util.Log;

class AndroidLogger implements com.xiaomi.channel.commonutils.logger.LoggerInterface
{

    final AppContext context;

    AndroidLogger(AppContext appContext)
    {
        this.context = appContext;
    }

    @Override
    public void log(String s, Throwable throwable)
    {
        Log.e("demoapp", s, throwable);
    }

    @Override
    public void log(String s)
    {
        Log.d("demoapp", s);
    }

}
