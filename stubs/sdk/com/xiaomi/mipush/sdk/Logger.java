// Stand-in for the Xiaomi push SDK class com.xiaomi.mipush.sdk.Logger (sets the SDK's log sink).
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

/** Holds the log sink the push stand-ins write to. */
public class Logger {
    private static LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface newLogger) {
        logger = newLogger;
    }

    static LoggerInterface get() {
        return logger;
    }
}
