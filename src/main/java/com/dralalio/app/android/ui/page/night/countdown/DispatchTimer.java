/*
 * Timer that, once a second, calls onTick on every listener registered with CountDownDispatcher.
 */
package com.dralalio.app.android.ui.page.night.countdown;

import android.os.CountDownTimer;

class DispatchTimer extends CountDownTimer{
    final CountDownDispatcher manager;

    DispatchTimer(CountDownDispatcher manager, long millisInFuture, long countDownInterval){
        super(millisInFuture, countDownInterval);
        this.manager = manager;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        for (int i = 0; i < manager.listeners.size(); i++) {
            CountDownListener listener = manager.listeners.get(i);
            listener.onTick();
            // If the listener removed itself during onTick, the next one has shifted into slot i,
            // so i steps back to avoid skipping it.
            if (!manager.listeners.contains(listener)) {
                i--;
            }
        }
    }

    @Override
    public void onFinish() {

    }
}
