/*
 * Runs a discount item's countdown. Each tick stores the remaining whole seconds in the view's
 * model and redraws the time. On finish it notifies the view's listener, sets status 2 and zeroes
 * the stored seconds.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import android.os.CountDownTimer;

class GoodsMenuDiscountTimer extends CountDownTimer {
    final GoodsMenuDiscountItemTimeView view;

    GoodsMenuDiscountTimer(GoodsMenuDiscountItemTimeView timeView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = timeView;
    }

    @Override
    public void onFinish() {
        if (view.timeListener != null) {
            view.timeListener.onFinish();
        }
        GoodsMenuDiscountItemTimeView.updateStatus(view, 2);
        // This is set to zero here because the last onTick call comes before the end and may leave
        // a positive value.
        view.model.timeLeft = 0;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2500 ms remaining is stored as 2.
        view.model.timeLeft = ((int) (millisUntilFinished / 1000L));
        view.showTime(millisUntilFinished);
    }
}
