/*
 * Countdown timer that eases BindPhoneActivity's progress bar toward 1000 on each tick and shows
 * the remaining fraction through the given NumberFormat. When time runs out, it tells the
 * activity's CountdownListener.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.NumberFormat;

class CodeCountDownTimer extends CountDownTimer{

	final BindPhoneActivity activity;
	final TextView textView;
	final NumberFormat format;
	
	CodeCountDownTimer(BindPhoneActivity activity, long millisInFuture, long countDownInterval, TextView textView, NumberFormat format) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
		this.textView = textView;
		this.format = format;
	}

	@Override
	public void onTick(long millisUntilFinished) {
        // progress slows down as it approaches 1000
        float fraction = (1000 - activity.progressBar.getProgress()) / 1000.0F;
        // Each step adds ten times the square of the remaining fraction. From 0 that is +10. At
        // 500 it is 2.5, which truncates to +2. The min caps the value at 999.
        int progress = Math.min(999, (int) (fraction * fraction * 10.0F + activity.progressBar.getProgress()));
        activity.progressBar.setProgress(progress);

        // The label is 1 minus progress/1000, so progress 500 shows 0.5 in whatever pattern the
        // caller's NumberFormat uses.
        textView.setText(format.format(1 - progress / 1000.0F));
	}

	@Override
	public void onFinish() {
        // When countdownUi is null, finishing does nothing.
        if (activity.countdownUi != null)
            activity.countdownUi.onDone();
	}

}
