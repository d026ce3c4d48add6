/*
 * Receives each MotionEvent a BloggerScrollable forwards.
 */
package com.dralalio.app.android.kotlin.banner;

import android.view.MotionEvent;

public interface BloggerTouchCallback {
    void handleTouch(MotionEvent event);
}
