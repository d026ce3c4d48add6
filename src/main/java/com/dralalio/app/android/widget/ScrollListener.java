/*
 * Callback for a scroll change in an ObservableHorizontalScrollView that passes the view, the new
 * position and the old position.
 */
package com.dralalio.app.android.widget;

public interface ScrollListener {
    void onScrollChanged(com.dralalio.app.android.widget.ObservableHorizontalScrollView parent, int x, int y, int oldx, int oldy);
}
