/*
 * Counts down the resend delay for one SMS send button. Each tick shows the seconds left and keeps
 * the button disabled. Finishing re-enables the button and restores its default text.
 */
package com.dralalio.app.android.ui.activity;

import android.os.CountDownTimer;
import android.view.WindowManager;

import com.dralalio.app.android.widget.ShapeTextView;

class VerifyCodeTimer extends CountDownTimer {
    final LoginRegistActivity activity;
    final ShapeTextView view;

    VerifyCodeTimer(LoginRegistActivity loginRegistActivity, long millisInFuture, long countDownInterval, ShapeTextView button) {
        super(millisInFuture, countDownInterval);
        activity = loginRegistActivity;
        view = button;
    }

    @Override
    public void onFinish() {
        activity.setSendButtonEnabled(view, true);
        view.setText("获取验证码");
        // On finish the window goes back to SOFT_INPUT_ADJUST_RESIZE and needsRefresh is cleared,
        // undoing the pan mode a register send turned on.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        activity.needsRefresh = false;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds are cut down by integer division; for example, 59500 ms left shows 59.
        String text = String.format("重新获取(%d)", new Object[]{Long.valueOf(millisUntilFinished / 1000)});
        view.setText(text);
        activity.setSendButtonEnabled(view, false);
        if(activity.needsRefresh) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }
}
