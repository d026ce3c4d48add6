/*
 * Drives the user-price countdown text on the info layout, and when it ends swaps the user-price
 * section for the regular price section.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.os.CountDownTimer;
import android.view.View;

import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;

/**
 * 商品详情页面 二级Countdown
 */
class SecondaryCountdownTimer extends CountDownTimer {

    final GoodsDetailInfoLay lay;

    SecondaryCountdownTimer(GoodsDetailInfoLay lay, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.lay = lay;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        lay.userPriceTimeoutText.countDown();
    }

    @Override
    public void onFinish() {
        // Shares the dirty flag with the primary timer, so whichever finishes first refreshes the
        // page; the price swap below still runs either way.
        if(!lay.dirty){
            lay.dirty = true;
            if (lay.context instanceof GoodsDetailActivity) {
                ((GoodsDetailActivity) lay.context).refreshCurrentFragment();
            }
        }
        lay.userPriceLay.setVisibility(View.GONE);
        lay.priceLay.setVisibility(View.VISIBLE);
    }
}
