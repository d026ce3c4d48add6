/*
 * Shares one countdown ticker among any number of listeners through a single instance. Adding the
 * first listener starts a timer that fires every 1000 ms, and removing the last one cancels it, so
 * the timer runs only while someone is listening. The listener list is package-visible because
 * TickTimer reads it directly on each tick.
 */
package com.dralalio.app.android.ui.page.night.countdown;

import android.os.CountDownTimer;

import java.util.ArrayList;

public class CountdownManager {
    private static final CountdownManager instance = new CountdownManager();
    ArrayList<CountdownListener> listeners = new ArrayList<>();
    private CountDownTimer timer;

    private CountdownManager() {
    }

    public static CountdownManager getInstance() {
        return instance;
    }

    public void addListener(CountdownListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            // The size check runs before the add, so a size of 0 means this is the first listener
            // and the timer has to start.
            if (listeners.size() == 0) {
                startTimer();
            }
            listeners.add(listener);
        }
    }

    public void removeListener(CountdownListener listener) {
        if (listener != null) {
            listeners.remove(listener);
            // Removing a listener that was never added still stops the timer if the list is empty.
            if (listeners.size() == 0) {
                stopTimer();
            }
        }
    }

    private void startTimer() {
        if (timer == null) {
            timer = new TickTimer(this, Long.MAX_VALUE, 1000);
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
