/*
 * Switches a SKU row into edit mode. It sets the EDIT state, copies the stored count into the
 * view, rebinds the count, requests the goods card and records a statistics click of sub-type 137.
 */
package com.dralalio.app.android.widget;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;

class EditSkuClickListener extends DebouncedClickListener {
    final SkuItemView skuItemView;

    EditSkuClickListener(SkuItemView skuItemView) {
        this.skuItemView = skuItemView;
    }

    @Override
    public void onDebouncedClick(View v) {
        skuItemView.setState(SkuItemState.EDIT);
        skuItemView.count = skuItemView.selectedSku.count;
        skuItemView.bindCount(skuItemView.selectedSku);
        // BuyCountListener refuses every count change while selectedSku.goodsCard is null, so
        // editing depends on this request filling it.
        skuItemView.requestGoodsCard();
        // 统计购物车编辑点击次数
        StatisticsController.getInstance(skuItemView.context).statClickSubType(137, 0, "", new StatEditSkuCallback(this));
    }
}
