/*
 * Applies goods collect broadcasts to the weekly hot list while it is not resumed. It listens for
 * the same action as the outfit receiver but reads the goods id extra instead. Missing extras give
 * not collected and a count of 0.
 */
package com.dralalio.app.android.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WeeklyHotCollectReceiver extends BroadcastReceiver {
    final GoodsWeeklyHotListActivity activity;

    WeeklyHotCollectReceiver(GoodsWeeklyHotListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("cyzs_collect_suit".equals(intent.getAction())) {
            if (!activity.isResumed) {
                String goodsId = intent.getStringExtra("collect_goods_id");
                boolean isCollect = intent.getBooleanExtra("collect_is_collect", false);
                int count = intent.getIntExtra("collect_count", 0);
                activity.updateCollectState(goodsId, isCollect, count);
            }
        }
    }
}
