/*
 * Android CountDownTimer that drives a discount item's time view. Each tick stores the whole
 * seconds left on the view's item and redraws the time; on finish it notifies the view's listener,
 * sets status 2 and zeroes the stored time.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import android.os.CountDownTimer;

class DiscountItemCountDownTimer extends CountDownTimer {
    final GoodsMenuDiscountItemTimeView timeView;

    DiscountItemCountDownTimer(final GoodsMenuDiscountItemTimeView timeView, long millisInFuture,
                               long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.timeView = timeView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4,999 ms left stores 4 seconds.
        timeView.item.timeLeft = (int) (millisUntilFinished / 1000);
        timeView.updateTime(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        if (timeView.listener != null) {
            timeView.listener.onFinish();
        }
        timeView.updateStatus(2);
        timeView.item.timeLeft = 0;
    }

}
