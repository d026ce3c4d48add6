/*
 * Debounced tap on one recommended goods cell. It opens goods detail for that single item, then
 * sends an event-tracking record and a click statistic. Source id, source name and context all
 * come from the holder's SuitGoodsAdapter.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

/**
* 推荐商品列表详情页跳转
*/
class GoodsItemClickListener extends DebouncedClickListener{

    final SuitGoodsViewHolder holder;
    final CYZSGoods goods;

    GoodsItemClickListener(SuitGoodsViewHolder suitGoodsViewHolder, CYZSGoods goods) {
	holder = suitGoodsViewHolder;
	this.goods = goods;
    }

    @Override
    public void onDebouncedClick(View view) {
	// The detail page receives a one-element key list and starts at index 0, so it shows only the
	// tapped goods.
	ArrayList goodsKeys = new ArrayList();
	goodsKeys.add(GoodsKeyBuilder.buildGoodsKey(goods, holder.adapter.sourceId, holder.adapter.sourceName));
	GoodsDetailActivity.startWithFrom(holder.adapter.context, 0, goodsKeys, 0, 10);
	EventStats.trackEventWithType("", "", "suitDetail", "recommendGoodsClick", null);
	StatisticsController controller = StatisticsController.getInstance(AppContext.baseContext);
	// The statistic uses code 158 with subtype 0. Its RecommendGoodsCallback ignores both success
	// and failure.
	controller.statClickSubType(158, 0, "", new RecommendGoodsCallback(this));
    }
}
