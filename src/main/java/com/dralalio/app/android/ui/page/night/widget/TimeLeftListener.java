/*
 * Callback for countdown updates, carrying the start and end times left.
 */
package com.dralalio.app.android.ui.page.night.widget;

public interface TimeLeftListener {
    void onTimeChanged(long start, long end);
}
