/*
 * Checks whether the suit's time-limited discount is still open when run. If it is, it shows the
 * countdown row with the remaining time and starts a one-second timer. If it has ended, it hides
 * that row.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.view.View;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.DateUtils;

class DiscountCountdownTask implements Runnable {

    final SuitDetailFragment fragment;
    final CYZSSuit suit;

    DiscountCountdownTask(final SuitDetailFragment fragment, final CYZSSuit suit) {
        this.fragment = fragment;
        this.suit = suit;
    }

    @Override
    public void run() {
        // Uses seconds since the epoch, because targetEndTime is compared in the same unit and the
        // delta is scaled by 1000 only for the timer.
        final long startTime = System.currentTimeMillis() / 1000;
        final long endTime = suit.timeLimitDiscount.targetEndTime;
        long delta = endTime - startTime;
        if (delta > 0) {
            // 显示关于限时活动的UI
            fragment.timeLayout.setVisibility(View.VISIBLE);
            fragment.timeLimitText.setTime(DateUtils.splitDurationDhms(delta));
            // Example: an end time 90 s away gives a 90000 ms timer ticking every 1000 ms, while a
            // delta of 0 or less takes the else branch.
            new SuitCountDownTimer(this,delta * 1000, 1000).start();
        } else {
            // 清理掉关于限时活动的UI
            fragment.timeLayout.setVisibility(View.GONE);
        }
    }
}
