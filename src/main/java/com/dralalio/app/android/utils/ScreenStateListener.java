/*
 * Declares the screen on, screen off and user present callbacks that ScreenBroadcastReceiver
 * invokes.
 */
package com.dralalio.app.android.utils;

public interface ScreenStateListener {

    public void onScreenOn();

    public void onScreenOff();

    public void onUserPresent();

}
