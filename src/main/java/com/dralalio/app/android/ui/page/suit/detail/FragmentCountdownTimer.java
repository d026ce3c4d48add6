package com.dralalio.app.android.ui.page.suit.detail;

import android.os.CountDownTimer;

class FragmentCountdownTimer extends CountDownTimer {

    final DPYXDetailDoubleScrollFragment fragment;

    FragmentCountdownTimer(DPYXDetailDoubleScrollFragment detailFragment, long millisInFuture, long countDownInterval) {
	super(millisInFuture, countDownInterval);
	fragment = detailFragment;
    }

    /**
     * Every tick only advances the view by one step; millisUntilFinished is not read.
     */
    @Override
    public void onFinish() {
	fragment.onCountdownFinished();
    }

    @Override
    public void onTick(long millisUntilFinished) {
	fragment.countdownView.tick();
    }
}
