/*
 * Records a recommended-goods click with two tracking calls whenever a result arrives. The result
 * string itself is ignored.
 */
package com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.ResultCallback;

/**
 * 推荐商品点击统计
 */
class RecommendGoodsCallback implements ResultCallback<String> {

    final GoodsDetailExtraGoodsViewHolder holder;

    RecommendGoodsCallback(GoodsDetailExtraGoodsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(String result) {
        // Uses the application-wide AppContext.baseContext rather than the holder's Context, so
        // the statistic does not depend on the holder.
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(235, "7", "");
        EventStats.trackEventWithType("", "", "goodsDetail", "recommendGoodsClick", null);
    }
}
