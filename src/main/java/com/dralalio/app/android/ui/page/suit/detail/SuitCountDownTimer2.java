/*
 * Drives the discount countdown label. Each interval it advances the fragment's time text by one
 * tick, and when the time runs out it asks the fragment to fetch the suit again.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.os.CountDownTimer;

class SuitCountDownTimer2 extends CountDownTimer {

    final SuitDetailFragment fragment;

    SuitCountDownTimer2(final SuitDetailFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        fragment.timeLimitText.tick();
    }

    @Override
    public void onFinish() {
        fragment.fetchSuit();
    }
}
