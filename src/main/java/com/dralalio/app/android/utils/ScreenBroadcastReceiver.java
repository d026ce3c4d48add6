/*
 * Forwards screen-on, screen-off and user-present broadcasts to the listener of the ScreenObserver
 * given at construction, and ignores any other action.
 */
package com.dralalio.app.android.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScreenBroadcastReceiver extends BroadcastReceiver {
    final ScreenObserver screenObserver;
    private String lastAction = null;

    ScreenBroadcastReceiver(ScreenObserver so) {
        screenObserver = so;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The action is kept in lastAction, and each match reads screenObserver.listener at
        // delivery time.
        lastAction = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(lastAction)) {
            screenObserver.listener.onScreenOn();

        } else if (Intent.ACTION_SCREEN_OFF.equals(lastAction)) {
            screenObserver.listener.onScreenOff();

        } else if (Intent.ACTION_USER_PRESENT.equals(lastAction)) {
            screenObserver.listener.onUserPresent();
        }
    }
}
