/*
 * Drives the seckill countdown view: each tick passes the remaining time as split by
 * DateUtils.splitDurationDhms, and the end shows the cancel-order text.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.os.CountDownTimer;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.DateUtils;

class TextCountdownTimer extends CountDownTimer {
    final GoodsDetailActivity activity;

    TextCountdownTimer(GoodsDetailActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Milliseconds are turned into whole seconds before splitting; 4 is passed to start as it
        // stands.
        activity.seckillCountdownView.start(DateUtils.splitDurationDhms(millisUntilFinished / 1000), 4);
    }

    @Override
    public void onFinish() {
        activity.seckillCountdownView.setText(activity.getString(R.string.goods_purchase_cancel_order));
    }
}
