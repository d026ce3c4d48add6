/*
 * Builds the chooser list on the UI thread once goods are parsed: it gives every goods item one
 * default entry in each parallel state list and adds its view, then wires the pay and add-to-cart
 * buttons and the discount tip.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import android.text.TextUtils;
import android.view.View;

class SetupListRunnable implements Runnable {
    final GoodsDetailCallback callback;

    SetupListRunnable(GoodsDetailCallback goodsDetailCallback) {
        this.callback = goodsDetailCallback;
    }

    @Override
    public void run() {
        // Index i is shared by all lists and passed to addGoodsItem, so every list stays the same
        // length as goodsDetails; each item starts with stock flags -1, count 1, price 0.0 and
        // checked true.
        for (int i = 0; i < callback.activity.goodsDetails.size(); i++) {
            callback.activity.sizeStockFlags.add(-1);
            callback.activity.colorStockFlags.add(-1);
            callback.activity.counts.add(1);
            callback.activity.extraFlags.add(0);
            callback.activity.unitPrices.add(callback.activity.goodsDetails.get(i).goods.price);
            callback.activity.prices.add(0.0);
            callback.activity.checkedStates.add(true);
            callback.activity.skus.add(null); // 初始位置填入空实体
            callback.activity.addGoodsItem(callback.activity.goodsDetails.get(i), i);
        }
        callback.activity.hideLoading();
        callback.activity.commitButton.setOnClickListener(new PayClickListener(this));

        callback.activity.addCartButton.setOnClickListener(new CommitClickListener(this));

        if (callback.activity.discountDescription == null || TextUtils.isEmpty(callback.activity.discountDescription))
            callback.activity.allBuyTip.setVisibility(View.GONE);
        else
            callback.activity.allBuyTip.setText(callback.activity.discountDescription);
    }

}
