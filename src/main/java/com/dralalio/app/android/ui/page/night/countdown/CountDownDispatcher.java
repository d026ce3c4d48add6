/*
 * Shares a single one-second timer among the registered countdown listeners through one static
 * instance. The timer starts when the first listener is added and is cancelled and dropped when
 * the last one leaves; DispatchTimer reads the listener list on each tick.
 */
package com.dralalio.app.android.ui.page.night.countdown;

import android.os.CountDownTimer;

import java.util.ArrayList;

public class CountDownDispatcher {

    private static final CountDownDispatcher INSTANCE = new CountDownDispatcher();

    public static CountDownDispatcher getInstance() {
        return INSTANCE;
    }

    ArrayList<CountDownListener> listeners = new ArrayList<>();

    private CountDownDispatcher() {}

    public void addListener(CountDownListener listener) {
        // Null or already registered listeners are ignored, so each listener gets one tick per
        // second.
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        if (listeners.size() == 0) {
            startTimer();
        }
        listeners.add(listener);
    }

    public void removeListener(CountDownListener listener) {
        if (listener == null) {
            return;
        }
        listeners.remove(listener);
        if (listeners.size() == 0) {
            stopTimer();
        }
    }

    private CountDownTimer timer;

    private void startTimer() {
        if (timer == null) {
            // Long.MAX_VALUE with a 1000 ms interval keeps it ticking every second until
            // cancelled.
            timer = new DispatchTimer(this, Long.MAX_VALUE, 1000);
        }
        timer.start();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
