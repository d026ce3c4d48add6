/*
 * Countdown for the resend-code view: each tick shows the seconds left and keeps the view
 * disabled, and finishing re-enables it with the plain label.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.os.CountDownTimer;

class ResendCodeCountdownTimer extends CountDownTimer {
    final GoodsDetailActivity activity;

    ResendCodeCountdownTimer(GoodsDetailActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59500 ms left shows 59.
        long time = millisUntilFinished / 1000;
        String text = String.format("重新获取(%d)", time);
        activity.resendCodeView.setText(text);
        activity.resendCodeView.setEnabled(false);
    }

    @Override
    public void onFinish() {
        activity.resendCodeView.setEnabled(true);
        activity.resendCodeView.setText("重新获取");
    }
}
