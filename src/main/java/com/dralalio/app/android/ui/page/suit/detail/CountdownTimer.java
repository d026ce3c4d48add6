/*
 * Drives the countdown started by CountdownStartRunnable. Each tick steps the fragment's
 * countdownView down once, and finishing hides timeLimitLayout. The fragment is reached through
 * the parent runnable rather than held directly.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.os.CountDownTimer;
import android.view.View;

class CountdownTimer extends CountDownTimer {

    final CountdownStartRunnable parent;

    CountdownTimer(CountdownStartRunnable startRunnable, long millisInFuture, long countDownInterval) {
	super(millisInFuture, countDownInterval);
	parent = startRunnable;
    }

    @Override
    public void onFinish() {
	parent.fragment.timeLimitLayout.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
	parent.fragment.countdownView.tickCountdown();
    }
}
