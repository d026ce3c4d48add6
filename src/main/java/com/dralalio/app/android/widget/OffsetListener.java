/*
 * Callback for a scroll offset change that passes the new x and y, then the old values.
 */
package com.dralalio.app.android.widget;

public interface OffsetListener {

    public void onOffsetChanged(int x, int y, int oldx, int oldy);
}
