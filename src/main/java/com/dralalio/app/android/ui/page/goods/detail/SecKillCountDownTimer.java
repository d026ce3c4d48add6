/*
 * Drives the seckill countdown on the goods detail screen. Each tick calls tick(4) on the
 * activity's secKillTimeText, and on finish the text is replaced with the remain_time_end string.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.os.CountDownTimer;

import com.dralalio.app.android.R;

class SecKillCountDownTimer extends CountDownTimer {

    final GoodsDetailActivity activity;

    SecKillCountDownTimer(GoodsDetailActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.secKillTimeText.tick(4);
    }

    @Override
    public void onFinish() {
        activity.secKillTimeText.setText(activity.getString(R.string.remain_time_end));
    }
}
