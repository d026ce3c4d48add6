/*
 * Runs the per-second countdown for WorkShareDialog. Each tick from the interval observable lowers
 * the dialog's countdownSeconds and redraws the countdown button. When the count reaches zero it
 * records a statistic, opens the work detail page, stops the countdown and asks the callback to
 * reset. The dialog sets countdownSeconds, countdownCancelled and countdownSubscription in
 * startCountdown, and clears them through dismiss, cancelCountdown or releaseCountdown.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.stylist.StyWorkDetailActivity;
import com.dralalio.app.android.utils.RequestUtils;

class CountdownSubscriber implements rx.functions.Action1<Long> {

    final WorkShareDialog dialog;

    CountdownSubscriber(WorkShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call(Long tick) {
        // A tick that arrives after the count ran out or was cancelled only unsubscribes, so a
        // queued tick never navigates a second time.
        if (dialog.countdownSeconds <= 0 || dialog.countdownCancelled) {
            RequestUtils.cancelRequest(dialog.countdownSubscription);
        } else {
            dialog.countdownSeconds--;
            if (dialog.countdownSeconds <= 0) {
                StatisticsController.getInstance(dialog.activity).statClickDefault(236, "6", "");
                StyWorkDetailActivity.start(dialog.activity, dialog.work.viewUserId, dialog.work.workId);
                dialog.releaseCountdown();
                if (dialog.callback != null) {
                    dialog.callback.onReset();
                }
            } else {
                // The span ends at 8 here, while startCountdown widens it to 9 for values of 10 or
                // more. For example, a countdown started at 10 shows 9 after the first tick.
                SpannableStringBuilder text = new SpannableStringBuilder(dialog.getContext().getString(R.string.common_count_down, dialog.countdownSeconds));
                text.setSpan(new ForegroundColorSpan(dialog.getContext().getResources().getColor(R.color.text_fc3f86)),
                        6, 8,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                dialog.countdownButton.setText(text);
            }
        }
    }
}
