/*
 * Calls the activity's updateBarVisibility when run; TouchDelayListener posts it 200 ms after a
 * touch ends.
 */
package com.dralalio.app.android.ui.page.tomorrow;

class DelayedTouchRunnable implements Runnable {
    final TouchDelayListener listener;

    DelayedTouchRunnable(TouchDelayListener touchDelayListener) {
        listener = touchDelayListener;
    }

    @Override
    public void run() {
        listener.activity.updateBarVisibility();
    }
}
