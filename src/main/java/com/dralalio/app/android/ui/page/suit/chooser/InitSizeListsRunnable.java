/*
 * Builds the item rows on the UI thread after SuitDetailCallback has reset the per-item lists,
 * then hides loading and attaches the pay and cart listeners.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

class InitSizeListsRunnable implements Runnable {

    final SuitDetailCallback callback;

    InitSizeListsRunnable(SuitDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Does nothing if the activity is finishing or, on API 17 and later where isDestroyed
        // exists, already destroyed.
        if (!callback.activity.isFinishing() && !(Build.VERSION.SDK_INT >= 17 && callback.activity.isDestroyed())) {
            for (int i = 0; i < callback.activity.goodsDetails.size(); i++) {//为单个商品的
                // Each list gets its slot for position i before addGoodsItem, because that method
                // calls set on position i and needs the slot to exist.
                callback.activity.sizeIds.add(-1);
                callback.activity.colorIds.add(-1);
                callback.activity.counts.add(1);
                callback.activity.extraCounts.add(0);
                callback.activity.unitPrices.add(callback.activity.goodsDetails.get(i).goods.price);
                callback.activity.subtotals.add(0d);
                callback.activity.checked.add(true);
                callback.activity.skuList.add(null);
                callback.activity.addGoodsItem(callback.activity.goodsDetails.get(i), i);//这里需要添加商品到列表，但是item的布局已经动态的加载
            }
            callback.activity.hideLoading();//所有商品加注完成之后隐藏等待界面
            // These listeners are attached only after every row exists, so the lists they read are
            // complete.
            callback.activity.payButton.setOnClickListener(new PayClickListener(this));
            callback.activity.cartButton.setOnClickListener(new CartClickListener(this));
            // The description shows only when the server text is non-empty; otherwise the view is
            // hidden.
            if (callback.activity.discountDescription != null && !TextUtils.isEmpty(callback.activity.discountDescription)) {
                callback.activity.descriptionView.setText(callback.activity.discountDescription);
            } else {
                callback.activity.descriptionView.setVisibility(View.GONE);
            }
        }
    }
}
