/*
 * Drives the first countdown view on the info layout: each tick advances it, and finishing hides
 * it and asks a GoodsDetailActivity to refresh its current fragment.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.os.CountDownTimer;
import android.view.View;

import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;

/**
 * 商品详情页面 一级Countdown
 */
class PrimaryCountdownTimer extends CountDownTimer {
    final GoodsDetailInfoLay lay;

    PrimaryCountdownTimer(GoodsDetailInfoLay lay, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.lay = lay;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        lay.timeLeftView.countDown();
    }

    @Override
    public void onFinish() {
        // The shared dirty flag lets only the first timer to finish trigger a refresh, so two
        // timers ending together refresh once.
        if(!lay.dirty){
            lay.dirty = true;
            if (lay.context instanceof GoodsDetailActivity) {
                ((GoodsDetailActivity) lay.context).refreshCurrentFragment();
            }
        }
        lay.timeLeftView.setVisibility(View.GONE);
    }
}
