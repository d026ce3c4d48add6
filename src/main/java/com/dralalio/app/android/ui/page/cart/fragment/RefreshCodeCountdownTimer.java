/*
 * Counts down the wait before a new verification code can be requested, showing the whole seconds
 * left on loginSubmitButton and re-enabling it at the end.
 */
package com.dralalio.app.android.ui.page.cart.fragment;

import android.os.CountDownTimer;

class RefreshCodeCountdownTimer extends CountDownTimer {
    final CYZSCartFragment fragment;

    RefreshCodeCountdownTimer(CYZSCartFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors the seconds, e.g. 59500 ms left shows 59.
        String text = String.format("重新获取(%d)", millisUntilFinished / 1000);
        fragment.loginSubmitButton.setText(text);
        fragment.setLoginButtonEnabled(false);
    }

    @Override
    public void onFinish() {
        fragment.setLoginButtonEnabled(true);
        fragment.loginSubmitButton.setText("重新获取");
    }
}
