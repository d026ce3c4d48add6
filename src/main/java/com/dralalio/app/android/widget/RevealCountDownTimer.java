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
        // Each tick counts the shown time down one second, in mode 1 as it was started.
        view.countdownView.tick(1);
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
