/*
 * Handles a debounced tap on a night market goods cell. It first records a click statistic against
 * the night market id, then builds a goods key from the tapped goods and that id. It opens the
 * goods detail screen with a list holding only that key, using the context of the view holder that
 * created the listener.
 */
package com.dralalio.app.android.ui.page.night.viewholder;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.nightmarket.NightMarketDetail;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

class NightMarketGroupGoodsClickListener extends DebouncedClickListener {
    final NightMarketGroupGoodsViewHolder viewHolder;
    final NightMarketDetail detail;
    final CYZSGoods goods;

    NightMarketGroupGoodsClickListener(NightMarketGroupGoodsViewHolder holder, NightMarketDetail detail, CYZSGoods goods) {
        this.viewHolder = holder;
        this.detail = detail;
        this.goods = goods;
    }

    @Override
    public void onDebouncedClick(View v) {
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(113, "4", detail.nightMarketId);
        final ArrayList<String> goodsIdList = new ArrayList<>();
        // The key combines the goods, the constant 11 and the night market id, so the detail
        // screen gets the market context along with the goods.
        String key = GoodsKeyBuilder.buildGoodsKey(goods, 11, detail.nightMarketId);
        // The list has exactly one entry, so the detail screen receives just this goods and not
        // the rest of the group.
        goodsIdList.add(key);
        GoodsDetailActivity.start(viewHolder.mContext, 0, goodsIdList, 0);
    }
}
