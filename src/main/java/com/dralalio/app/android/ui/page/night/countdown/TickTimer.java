/*
 * Forwards each tick of the Android countdown timer to the manager's listeners, calling tick() on
 * each one in list order.
 */
package com.dralalio.app.android.ui.page.night.countdown;

import android.os.CountDownTimer;

class TickTimer extends CountDownTimer {
    final CountdownManager manager;

    TickTimer(CountdownManager manager, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.manager = manager;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The size is read again on every pass, so a listener added between ticks is called from
        // the next tick.
        for (int i = 0; i < manager.listeners.size(); i++) {
            manager.listeners.get(i).tick();
        }
    }

    @Override
    public void onFinish() {

    }
}
