/*
 * Handles a debounced tap on a goods cell of the goods adapter. Without a search keyword it opens
 * the goods detail screen for this item and logs click event 209; with a keyword it routes the
 * item's link through DeepLinkRouter instead.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.newgoodsgroupby.NGGBGoods;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

class GoodsItemClickListener extends DebouncedClickListener {

    final NGGBGoodsAdapter adapter;
    final NGGBGoods goods;
    /**
     * Adapter position captured at bind time; only the keyword branch uses it, to read the link
     * from adapter.goodsList.
     */
    final int position;

    GoodsItemClickListener(NGGBGoodsAdapter adapter, NGGBGoods goods, int pos) {
        this.adapter = adapter;
        this.goods = goods;
        this.position = pos;
    }

    @Override
    public void onDebouncedClick(View v) {
        ArrayList<String> list = new ArrayList<>();
        if(TextUtils.isEmpty(adapter.keyword)){
            // The key's middle parts come from GoodsKeyBuilder helpers choosing between the
            // constant 34 and sourceType, and between the adapter's activityId and sourceSubType.
            list.add(GoodsKeyBuilder.joinKey(goods.goodsId, GoodsKeyBuilder.pickNonZero(34, goods.sourceType), GoodsKeyBuilder.preferNonEmpty(adapter.activityId, goods.sourceSubType), goods.ydCustom));
            GoodsDetailActivity.start(adapter.context, 0, list);
            StatisticsController.getInstance(adapter.context).statClickDefault(209,adapter.activityId,"");

        }else{
            DeepLinkRouter.openUri(adapter.goodsList.get(position).link,adapter.context,true);
        }

    }
}
