/*
 * Drives a discount countdown: each tick refreshes the fragment's time-limit text, and when time
 * runs out the time layout is hidden.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.os.CountDownTimer;
import android.view.View;

class SuitCountDownTimer extends CountDownTimer {
    final DiscountCountdownTask host;
    SuitCountDownTimer(DiscountCountdownTask host, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.host = host;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // millisUntilFinished is not passed on; the text view works out its own display.
        host.fragment.timeLimitText.updateTime();
    }

    @Override
    public void onFinish() {
        // GONE removes the whole time block from layout once the countdown ends.
        host.fragment.timeLayout.setVisibility(View.GONE);
    }
}
