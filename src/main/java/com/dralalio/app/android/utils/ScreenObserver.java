/*
 * Listens for screen on, screen off and user-present broadcasts through a ScreenBroadcastReceiver
 * built around this observer, so the receiver can reach listener. Only the two-argument
 * constructor registers; the one-argument constructor builds the receiver but leaves it
 * unregistered.
 */
package com.dralalio.app.android.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听屏幕状态
 */
public class ScreenObserver {

    private ScreenBroadcastReceiver receiver;
    /**
     * Package-private; the receiver is given this observer to reach it.
     */
    ScreenStateListener listener;
    private Context mContext;

    public ScreenObserver(Context context) {
        mContext = context;
        receiver = new ScreenBroadcastReceiver(this);
    }

    /** Starts listening: the listener hears each screen-on, screen-off and unlock from now on. */
    public ScreenObserver(Context context, ScreenStateListener listener) {
        // Delegating first guarantees the receiver exists before it is registered.
        this(context);
        this.listener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Registered on mContext, so any unregistering has to use the same context.
        mContext.registerReceiver(receiver, filter);
    }

}
