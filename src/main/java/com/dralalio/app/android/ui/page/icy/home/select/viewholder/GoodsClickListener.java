/*
 * Callback handed to the goods item layout; when the layout reports a goods id, it records a click
 * statistic with code 245, the stat id and the bound model's advertisement id, and ignores the
 * reported id.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.ResultCallback;

class GoodsClickListener implements ResultCallback<String> {

    final ICYSelectGoodsViewHolder goodsHolder;
    final String statId;

    GoodsClickListener(ICYSelectGoodsViewHolder goodsHolder, String statId) {
        this.goodsHolder = goodsHolder;
        this.statId = statId;
    }


    @Override
    public void onResult(String goodsId) {
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(245, statId, String.valueOf(goodsHolder.mData.advertisementId));
    }
}
