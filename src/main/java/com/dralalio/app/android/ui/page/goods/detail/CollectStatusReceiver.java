/*
 * Keeps the favourite state of the goods on screen in step with broadcasts. When the intent's
 * goods id matches the loaded detail, the collected flag and collect count are copied from the
 * intent's extras.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收藏广播监听
 */
class CollectStatusReceiver extends BroadcastReceiver {
    final GoodsDetailActivity activity;

    CollectStatusReceiver(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive before the goods detail has loaded are dropped.
        if (activity.goodsDetail == null) {
            return;
        }

        // A missing extra defaults to the current value, so a broadcast that carries only one of
        // them leaves the other unchanged.
        boolean isCollected = intent.getBooleanExtra("collect_is_collect", activity.goodsDetail.isCollected);
        int collectCount = intent.getIntExtra("collect_count", activity.goodsDetail.collectCount);

        String goodsId = intent.getStringExtra("collect_goods_id");
        if (goodsId != null && goodsId.equals(activity.goodsDetail.getGoodsId())) {
            activity.goodsDetail.isCollected = isCollected;
            activity.goodsDetail.collectCount = collectCount;
        }
    }
}
