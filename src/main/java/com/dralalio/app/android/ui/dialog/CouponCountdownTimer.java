/*
 * Counts down a coupon deadline shown in NewGiftCouponDialog as hours, minutes and seconds. The
 * three IntRef cells come from the caller and are changed in place, so the caller sees the same
 * values. On each tick they are decremented and written, zero-padded, into the dialog's hour,
 * minute and second TextViews. When the CountDownTimer finishes, the dialog's hide animation
 * starts.
 */
package com.dralalio.app.android.ui.dialog;

import android.os.CountDownTimer;
import android.widget.TextView;

import kotlin.jvm.internal.Ref.IntRef;

public final class CouponCountdownTimer extends CountDownTimer {
    final NewGiftCouponDialog dialog;
    final IntRef seconds;
    final IntRef minutes;
    final IntRef hours;
    final long durationMillis;
    
    CouponCountdownTimer(final NewGiftCouponDialog dialog, final IntRef seconds, final IntRef minutes, final IntRef hours, final long durationMillis, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
        this.seconds = seconds;
        this.minutes = minutes;
        this.hours = hours;
        this.durationMillis = durationMillis;
    }
    
    @Override
    public void onTick(final long millisUntilFinished) {
        final IntRef secondsRef = this.seconds;
        // Each tick subtracts one second whatever millisUntilFinished says, borrowing from minutes
        // and then hours when a field goes negative: 1:00:00 becomes 0:59:59, and 0:00:00 wraps to
        // 23:59:59.
        --secondsRef.element;
        if (this.seconds.element < 0) {
            final IntRef minutesRef = this.minutes;
            --minutesRef.element;
            this.seconds.element = 59;
            if (this.minutes.element < 0) {
                final IntRef hoursRef = this.hours;
                --hoursRef.element;
                this.minutes.element = 59;
                if (this.hours.element < 0) {
                    this.hours.element = 23;
                }
            }
        }
        final TextView hourText = this.dialog.hourText;
        if (hourText != null) {
            // Values below 10 get a leading zero, so 5 shows as 05; a null TextView is skipped.
            final StringBuilder hourBuilder = new StringBuilder().append((this.hours.element < 10) ? "0" : "");
            hourText.setText((CharSequence)hourBuilder.append(String.valueOf(this.hours.element)).toString());
        }
        final TextView minuteText = this.dialog.minuteText;
        if (minuteText != null) {
            final StringBuilder minuteBuilder = new StringBuilder().append((this.minutes.element < 10) ? "0" : "");
            minuteText.setText((CharSequence)minuteBuilder.append(String.valueOf(this.minutes.element)).toString());
        }
        final TextView secondText = this.dialog.secondText;
        if (secondText != null) {
            final StringBuilder secondBuilder = new StringBuilder().append((this.seconds.element < 10) ? "0" : "");
            secondText.setText((CharSequence)secondBuilder.append(String.valueOf(this.seconds.element)).toString());
        }
    }
    
    @Override
    public void onFinish() {
        this.dialog.hideAnimation();
    }
}
