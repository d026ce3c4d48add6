/*
 * Drives a SKU row's limited-discount countdown. Each tick advances the countdown text, and
 * finishing marks the row selected and hides the discount view.
 */
package com.dralalio.app.android.widget;

import android.os.CountDownTimer;
import android.view.View;

class SkuCountDownTimer extends CountDownTimer {
    final SkuItemView skuItemView;

    SkuCountDownTimer(SkuItemView skuItemView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.skuItemView = skuItemView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The remaining milliseconds are not passed on; the text advances by a fixed step of 1 on
        // every tick.
        skuItemView.countdownText.tick(1);
    }

    @Override
    public void onFinish() {
        if (!skuItemView.selected) {
            skuItemView.selected = true;
        }
        // The discount view is hidden whether or not the row was already selected.
        skuItemView.limitDiscountView.setVisibility(View.GONE);
    }
}
