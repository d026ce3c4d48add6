/*
 * Countdown timer that calls onTick on each listener in its manager's list at every interval.
 */
package com.dralalio.app.android.utils.tick;

import android.os.CountDownTimer;

class TickTimer extends CountDownTimer {
    final TickManager manager;

    TickTimer(TickManager manager,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.manager = manager;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        for(int i=0;i<manager.listeners.size();i++) {
            Object current = manager.listeners.get(i);
            manager.listeners.get(i).onTick();
            // A listener that removed itself shifts the next one into index i; stepping back
            // avoids skipping it.
            if (!manager.listeners.contains(current)) {
                i--;
            }
        }
    }

    @Override
    public void onFinish() {

    }
}
