/*
 * Runs a countdown for a GoodsDetailSeckillLay: each tick calls the owner's tick(), and at the end
 * the owner's seckillEndListener is told, if one is set.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.os.CountDownTimer;

class SeckillCountDownTimer2 extends CountDownTimer {
    final GoodsDetailSeckillLay owner;

    SeckillCountDownTimer2(GoodsDetailSeckillLay lay, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        owner = lay;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        owner.tick();
    }

    @Override
    public void onFinish() {
        if (owner.seckillEndListener != null) {
            owner.seckillEndListener.onFinished();
        }
    }

}
