/*
 * Shares one repeating timer, with a 1000 ms interval, among all TickListeners in the process. The
 * timer is created on the first addListener and cancelled when removeListener empties the list, so
 * a later add starts a fresh timer.
 */
package com.dralalio.app.android.utils.timer;

import android.os.CountDownTimer;

import java.util.ArrayList;
import java.util.List;

public class TickTimer {

    private static TickTimer instance = new TickTimer();

    List<TickListener> listeners = new ArrayList<>();

    private CountDownTimer timer;

    private TickTimer() {

    }

    public static TickTimer getInstance() {
        return instance;
    }

    public void addListener(TickListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        // Runs even for a listener that is already present. startTimer does nothing while a timer
        // exists.
        startTimer();
    }

    public void removeListener(TickListener listener) {
        listeners.remove(listener);
        if (listeners.size() == 0) {
            stopTimer();
        }
    }

    private void startTimer() {
        if (timer == null) {
            timer = new TickCountDownTimer(this, Long.MAX_VALUE, 1000);
            timer.start();
        }
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
