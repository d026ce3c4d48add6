/*
 * Touch listener that feeds every event to a gesture detector made by
 * mainActivity.createGestureDetector, then returns false so the view still handles the touch
 * itself.
 */
package com.dralalio.app.android.ui.page.main;

import android.support.v4.view.GestureDetectorCompat;
import android.view.MotionEvent;
import android.view.View;

/**
 * 触屏监听
 */
class MainTouchListener implements View.OnTouchListener {
    final MainActivity mainActivity;
    GestureDetectorCompat gestureDetector;

    MainTouchListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        gestureDetector = mainActivity.createGestureDetector();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // When the detector is null, events pass through without gesture detection.
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }

        return false;
    }
}
