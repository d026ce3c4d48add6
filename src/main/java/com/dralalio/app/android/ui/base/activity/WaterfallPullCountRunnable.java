/*
 * Logs the count and tip view, then shows the waterfall's refresh count on its tip text for 800
 * ms. Nothing is shown when the tip view is null.
 */
package com.dralalio.app.android.ui.base.activity;

import android.view.View;

import com.dralalio.app.android.utils.LogUtil;

/**
 * 下拉更新的条数提示
 */
class WaterfallPullCountRunnable implements Runnable {
    final BaseWaterfallActivity activity;
    final int count;

    WaterfallPullCountRunnable(BaseWaterfallActivity activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    @Override
    public void run() {
        LogUtil.debug("瀑布流 refreshPullUpdateCount count = " + count + ", mPullUpdateCountTxt = " + activity.tipText);
        if (activity.tipText != null) {
            String tip;
            if (count == 0) {
                tip = "已经更新到最新";
            } else {
                // Counts of 20 or more show as "20+": 35 gives "为您更新20+条" and 3 gives "为您更新3条".
                tip = String.format("为您更新%s条", (count >= 20)?"20+":String.valueOf(count));
            }
            activity.tipText.setText(tip);
            activity.tipText.setVisibility(View.VISIBLE);
            activity.tipText.postDelayed(new HidePullCountRunnable(this), 800);
        }
    }
}
