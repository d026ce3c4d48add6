/*
 * Watches ACTION_CLOSE_SYSTEM_DIALOGS through a HomeKeyReceiver that is built around this watcher,
 * so it can reach the listener field. Call order is: set the listener, then register, and later
 * unregister on the same context; register and unregister do nothing until a listener has been
 * set.
 */
package com.dralalio.app.android.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听当前是否点击Home键
 */
public class HomeWatcher {

    private Context context;
    /**
     * Package-private; the receiver is constructed with this watcher.
     */
    ViewStateListener listener;
    private HomeKeyReceiver receiver;
    private IntentFilter filter;

    public HomeWatcher(Context context) {
        this.context = context;
        filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    public void setOnHomePressedListener(ViewStateListener listener) {
        this.listener = listener;
        // Call this before register: each call replaces the receiver, and unregister only removes
        // the current one.
        receiver = new HomeKeyReceiver(this);
    }

    public void register() {
        if (receiver != null)
            context.registerReceiver(receiver, filter);
    }

    public void unregister() {
        if (receiver != null)
            context.unregisterReceiver(receiver);
    }

}
