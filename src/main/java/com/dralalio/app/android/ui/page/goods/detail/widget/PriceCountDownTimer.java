/*
 * Moves the info layout's price countdown text down one step per tick. When time runs out, it asks
 * the detail activity to reload at most once, then replaces the countdown row with the price
 * divider. The layout's isDiscountShown flag is the guard that limits the reload, and the
 * flash-sale timer reads the same flag.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.os.CountDownTimer;
import android.view.View;

import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;

class PriceCountDownTimer extends CountDownTimer {

    final GoodsDetailInfoLay lay;

    PriceCountDownTimer(GoodsDetailInfoLay lay, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.lay = lay;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each tick subtracts one second from the displayed time, whatever millisUntilFinished
        // says.
        lay.countDownText.countDown();
    }

    @Override
    public void onFinish() {
        if (!lay.isDiscountShown) {
            lay.isDiscountShown = true;
            if (lay.context instanceof GoodsDetailActivity) {
                ((GoodsDetailActivity) lay.context).refreshGoodsDetail();
            }
        }

        lay.countDownLayout.setVisibility(View.GONE);
        lay.priceDivider.setVisibility(View.VISIBLE);
    }
}
