/*
 * Callback for the countdown widget, giving both remaining times after each tick.
 */
package com.dralalio.app.android.ui.page.night.widget;

public interface TimeLeftChangeListener {
    public void onTimeChanged(long startTimeLeft, long endTimeLeft);
}
