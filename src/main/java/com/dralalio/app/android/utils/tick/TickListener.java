/*
 * Callback run about once per second while registered with TickManager.
 */
package com.dralalio.app.android.utils.tick;

public interface TickListener {
    public void onTick();
}
