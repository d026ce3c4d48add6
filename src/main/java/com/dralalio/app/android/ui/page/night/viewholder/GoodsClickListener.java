/*
 * Handles a debounced tap on a night-market goods item, using the holder, market detail and goods
 * passed at construction. A tap first records a click statistic tagged with the market's id. It
 * then opens the goods detail screen from the holder's context.
 */
package com.dralalio.app.android.ui.page.night.viewholder;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.nightmarket.NightMarketDetail;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

class GoodsClickListener extends DebouncedClickListener {

    final NightMarketGroupGoodsViewHolder holder;
    final NightMarketDetail detail;
    final CYZSGoods goods;

    GoodsClickListener(NightMarketGroupGoodsViewHolder holder, NightMarketDetail detail, CYZSGoods goods) {
        this.holder = holder;
        this.detail = detail;
        this.goods = goods;
    }

    @Override
    public void onDebouncedClick(View v) {
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(113, "4", detail.nightMarketId);
        ArrayList<String> keys = new ArrayList<>();
        // The key list holds only this item, built from the goods and the market id, so the detail
        // screen gets exactly one entry.
        keys.add(GoodsKeyBuilder.buildGoodsKey(goods, 11, detail.nightMarketId));
        GoodsDetailActivity.startForResultWithPage(holder.mContext, 0, keys, 0);
    }

}
