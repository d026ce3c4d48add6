package com.dralalio.app.android.widget;

import android.os.CountDownTimer;
import android.util.Log;

class TimeCountDownTimer extends CountDownTimer {

    /**
     * textView supplies the mode, prefix and completion listener. target is the view that actually
     * ticks and may be another view.
     */
    final TimeCountTextView textView;
    private TimeCountTextView target;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public TimeCountDownTimer(TimeCountTextView textView, long millisInFuture, long countDownInterval, TimeCountTextView target) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;

        this.target = target;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Advances target using textView's mode, not target's own.
        target.tick(textView.mode);
        Log.d("onTick", " text : " + target + " time :" + target.getText().toString() + " " +
                "type : " + textView.mode + " " +
                "second_kill_tag " + textView.prefix);
    }

    @Override
    public void onFinish() {
        // The completion listener is optional. Without one, the countdown just ends silently.
        if (textView.listener != null) {
            textView.listener.onComplete();
        }
    }
}
