/*
 * Keeps one shared, duplicate-free listener list and a single one-second timer, started when a
 * listener is added and cancelled once the list becomes empty.
 */
package com.dralalio.app.android.utils.tick;

import android.os.CountDownTimer;

import java.util.ArrayList;
import java.util.List;

public class TickManager {
    private static TickManager instance = new TickManager();
    List<TickListener> listeners = new ArrayList<>();
    private CountDownTimer timer;

    private TickManager() {

    }

    public static TickManager getInstance() {
        return instance;
    }

    public void addListener(TickListener listener) {
        if(!listeners.contains(listener)) listeners.add(listener);
        // Runs on each add; startTimer does nothing while a timer exists.
        startTimer();
    }

    public void removeListener(TickListener listener) {
        listeners.remove(listener);
        if(listeners.size()==0) stopTimer();
    }

    private void startTimer() {
        if(timer == null) {
            // Long.MAX_VALUE duration practically never finishes, so it ticks every 1000 ms until
            // cancelled.
            timer = new TickTimer(this,Long.MAX_VALUE,1000);
            timer.start();
        }
    }

    private void stopTimer() {
        if(timer!=null) {
            timer.cancel();
            timer = null;
        }
    }
}
