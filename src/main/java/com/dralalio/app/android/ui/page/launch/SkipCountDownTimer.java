/*
 * Countdown behind the skip button. Each tick relabels the button with the whole seconds left; on
 * finish it ends the display and tries the redirect.
 */
package com.dralalio.app.android.ui.page.launch;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import com.dralalio.app.android.R;

class SkipCountDownTimer extends CountDownTimer {
    SpannableString skipText;

    final AppStart appStart;

    SkipCountDownTimer(AppStart appStart, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.appStart = appStart;
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        // The label is the two-character skip word, a space and the seconds; for example, 2500 ms
        // left shows 2500 / 1000 = 2. The first span covers indexes 0 to 1, and the second runs
        // from index 2, which includes the space, to the end.
        String text = "跳过 " + (millisUntilFinished / 1000);
        skipText = new SpannableString(text);
        int length = text.length();
        skipText.setSpan(new TextAppearanceSpan(appStart, R.style.skip), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        skipText.setSpan(new TextAppearanceSpan(appStart, R.style.skip_number), 2, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        appStart.skipButton.setText(skipText, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onFinish() {
        appStart.animationEnded = true;
        appStart.redirectByDirection();
    }
}
