package com.dralalio.app.android.ui.page.suit.detail;

import android.os.CountDownTimer;
import android.view.View;

/**
 * Same countdown behaviour as CountdownTimer, but it holds the fragment directly. Each tick steps
 * countdownView down once, and finishing hides timeLimitLayout.
 */
class FragmentCountdownTimer extends CountDownTimer {

    final DPYXDetailDoubleScrollFragment fragment;

    FragmentCountdownTimer(DPYXDetailDoubleScrollFragment detailFragment, long millisInFuture, long countDownInterval) {
	super(millisInFuture, countDownInterval);
	fragment = detailFragment;
    }

    @Override
    public void onFinish() {
	fragment.timeLimitLayout.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
	fragment.countdownView.tickCountdown();
    }
}
