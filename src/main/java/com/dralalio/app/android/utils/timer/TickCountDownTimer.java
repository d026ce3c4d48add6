/*
 * A CountDownTimer that calls onTick on each listener of its owning TickTimer at every tick.
 * Finishing does nothing.
 */
package com.dralalio.app.android.utils.timer;

import android.os.CountDownTimer;

class TickCountDownTimer extends CountDownTimer {

    final TickTimer owner;

    TickCountDownTimer(TickTimer owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The owner's live list is read at each tick, so listeners added or removed in between
        // take effect from the next tick.
        for (int i = 0; i < owner.listeners.size(); i++) {
            owner.listeners.get(i).onTick();
        }
    }

    @Override
    public void onFinish() {

    }

}
