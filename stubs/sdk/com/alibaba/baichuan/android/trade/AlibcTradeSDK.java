// Stand-in for the Alibaba Baichuan (Taobao trade) SDK class com.alibaba.baichuan.android.trade.AlibcTradeSDK.
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

/** Taobao trade SDK set-up: there is no Taobao service here, so start-up reports success and the settings are only held. */
public class AlibcTradeSDK {
    static boolean initialized;
    static boolean shouldUseAlipay;
    static boolean syncForTaoke;
    static boolean forceH5;

    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        initialized = true;
        callback.onSuccess();
    }

    public static void destory() {
        initialized = false;
    }

    public static boolean setShouldUseAlipay(boolean value) {
        shouldUseAlipay = value;
        return true;
    }

    public static boolean setSyncForTaoke(boolean value) {
        syncForTaoke = value;
        return true;
    }

    public static boolean setForceH5(boolean value) {
        forceH5 = value;
        return true;
    }
}
