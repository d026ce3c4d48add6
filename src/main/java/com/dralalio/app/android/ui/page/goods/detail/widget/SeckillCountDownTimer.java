/*
 * Counts the info layout's flash-sale discount view down one second per tick. When finished, it
 * hides that view and asks the detail activity to reload the goods detail. It shares the
 * isDiscountShown guard with the price countdown, so of the two timers only the first to finish
 * triggers a reload.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.os.CountDownTimer;
import android.view.View;

import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;

class SeckillCountDownTimer extends CountDownTimer {

    final GoodsDetailInfoLay lay;

    SeckillCountDownTimer(GoodsDetailInfoLay lay, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.lay = lay;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        lay.discountView.countDown();
    }

    @Override
    public void onFinish() {
        if (!lay.isDiscountShown) {
            lay.isDiscountShown = true;
            if (lay.context instanceof GoodsDetailActivity) {
                ((GoodsDetailActivity) lay.context).refreshGoodsDetail();
            }
        }
        // The view is hidden on every finish, even when the reload has already happened.
        lay.discountView.setVisibility(View.GONE);
    }
}
