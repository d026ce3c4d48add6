/*
 * Touch handler that updates bar visibility on each touch, and again 200 ms after the finger lifts
 * through a DelayedTouchRunnable on the activity's handler. Returning false lets the view go on
 * handling the touch.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.view.MotionEvent;
import android.view.View;

class TouchDelayListener implements View.OnTouchListener {
    final WhatToWearActivity activity;

    TouchDelayListener(WhatToWearActivity whatToWearActivity) {
        activity = whatToWearActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the suit is hidden, returning true consumes every touch, so the view never
        // receives it.
        if (!activity.isSuitShown) {
            return true;
        }
        activity.updateBarVisibility();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.handler.postDelayed(new DelayedTouchRunnable(this), 200);
        }
        return false;
    }
}
