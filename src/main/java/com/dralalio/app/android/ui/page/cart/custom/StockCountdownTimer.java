/*
 * Drives a cart item's limit display: each tick advances limitTimer by one, whatever the interval,
 * and finishing hides the limit layout.
 */
package com.dralalio.app.android.ui.page.cart.custom;

import android.os.CountDownTimer;
import android.view.View;

/**
 * Countdown timer for the sku's limit display.
 */
class StockCountdownTimer extends CountDownTimer {
    final CartSkuItemView itemView;

    StockCountdownTimer(CartSkuItemView itemView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.itemView = itemView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (itemView.limitTimer != null) {
            itemView.limitTimer.tick(1);
        }
    }

    @Override
    public void onFinish() {
        if (itemView.callback != null) {
            // pendingUpdate lets onLoadFailed fire once per view; later finishes only hide the
            // layout, and with no callback nothing happens.
            if (!itemView.pendingUpdate) {
                itemView.pendingUpdate = true;
                itemView.callback.onLoadFailed();
            }

            itemView.limitLayout.setVisibility(View.GONE);
        }
    }
}
