package com.dralalio.app.android.ui.page.suit.detail;

import android.view.View;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.DateUtils;

/**
 * Starts or hides the limited-time countdown from the suit's timeLimitDiscount.targetEndTime,
 * which is compared in seconds against the current clock. The created CountdownTimer reaches the
 * fragment's views back through this runnable.
 */
class CountdownStartRunnable implements Runnable {

    final CYZSSuit suit;

    final DPYXDetailDoubleScrollFragment fragment;

    CountdownStartRunnable(DPYXDetailDoubleScrollFragment detailFragment, CYZSSuit suit) {
	fragment = detailFragment;
	this.suit = suit;
    }

    @Override
    public void run() {
	// 剩余秒数
	long remainingSeconds = (suit.timeLimitDiscount.targetEndTime - System.currentTimeMillis() / 1000L);
	if (remainingSeconds > 0L) {
	    fragment.timeLimitLayout.setVisibility(View.VISIBLE);
	    // Seeds the view with the remaining time split into days, hours, minutes and seconds;
	    // later ticks only step it down.
	    fragment.countdownView.setTime(DateUtils.splitDurationDhms(remainingSeconds));
	    // Seconds are converted back to milliseconds with a one-second interval. For example, 90
	    // seconds left gives a 90000 ms timer. The timer is kept in fragment.countDownTimer.
	    fragment.countDownTimer = new CountdownTimer(this, remainingSeconds * 1000L, 1000L).start();
	} else {
	    fragment.timeLimitLayout.setVisibility(View.GONE);
	}
    }
}
