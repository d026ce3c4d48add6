package com.dralalio.app.android.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives ACTION_CLOSE_SYSTEM_DIALOGS for a HomeWatcher: the "homekey" reason (Home pressed) goes
 * to the listener's onShow, "recentapps" (the recent-apps key) to onHide; other reasons are ignored.
 */
class HomeKeyReceiver extends BroadcastReceiver {

    final HomeWatcher watcher;

    HomeKeyReceiver(HomeWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction()) || watcher.listener == null) {
            return;
        }
        String reason = intent.getStringExtra("reason");
        if ("homekey".equals(reason)) {
            watcher.listener.onShow();
        } else if ("recentapps".equals(reason)) {
            watcher.listener.onHide();
        }
    }
}
