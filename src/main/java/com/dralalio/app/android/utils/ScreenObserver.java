package com.dralalio.app.android.utils;

import android.content.Context;

/**
 * 监听屏幕状态
 */
public class ScreenObserver {

    private ScreenBroadcastReceiver receiver;
    ScreenStateListener listener;
    private Context mContext;

    public ScreenObserver(Context context) {
        mContext = context;
        // The receiver is created with this observer as its owner.
        receiver = new ScreenBroadcastReceiver(this);
    }

}
