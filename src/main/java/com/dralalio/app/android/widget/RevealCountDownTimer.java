package com.dralalio.app.android.widget;

import android.os.CountDownTimer;
import android.view.View;

class RevealCountDownTimer extends CountDownTimer {

    final com.dralalio.app.android.widget.OrderGoodsItemView view;

    RevealCountDownTimer(com.dralalio.app.android.widget.OrderGoodsItemView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each tick sets the count to 1 regardless of the time remaining.
        view.countdownView.setCount(1);
    }

    @Override
    public void onFinish() {
        // At the end, the item is marked expanded and the limited-discount block is hidden.
        if (!view.expanded) {
            view.expanded = true;
        }
        view.limitDiscountLayout.setVisibility(View.GONE);
    }
}
