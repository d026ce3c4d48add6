/*
 * Runs when a search goods row's layout calls back. It first forwards the layout to the adapter's
 * itemClickListener2, then, if selected tags are set, sends a click statistic with the tags and
 * the goods id.
 */
package com.dralalio.app.android.ui.adapter;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.ResultCallback;

class SearchItemCallback implements ResultCallback<String> {

    final SearchGoodsAdapter adapter;
    final SearchGoodsViewHolder holder;
    final CYZSGoods goods;
    SearchItemCallback(SearchGoodsAdapter adapter,SearchGoodsViewHolder holder,CYZSGoods goods) {
        this.adapter = adapter;
        this.holder=holder;
        this.goods=goods;
    }

    @Override
    public void onResult(String result) {
        // The result string itself is not used.
        if (adapter.itemClickListener2 != null) {
            adapter.itemClickListener2.onClick(holder.goodsItemLay);
        }
        if (adapter.selectedTags != null) {
            StatisticsController.getInstance(adapter.context).statClickGoods(265, 0, adapter.selectedTags.toString(), goods.goodsId, new SearchStatCallback(this));
        }


    }
}
