/*
 * Callback that receives the four edges of a new layout: left, top, right and bottom.
 */
package com.dralalio.app.android.widget;

public interface RectCallback {
    void onLayoutChanged(int left, int top, int right, int bottom);
}
