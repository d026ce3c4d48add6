/*
 * Handles debounced taps on the add-to-cart button of the goods detail screen. It reads the
 * activity's goodsInfo and either shows a toast or opens the goods card in add-to-cart mode, with
 * the activity's buyNow flag set to false.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class AddCartClickListener extends DebouncedClickListener {

    final GoodsDetailActivity activity;

    AddCartClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The tap does nothing while goodsInfo is null or remainSeconds is positive.
        if (activity.goodsInfo != null && activity.goodsInfo.remainSeconds <= 0) {
            //商品已下架
            if (activity.goodsInfo.isSoldOut && activity.goodsInfo.preSell != 1) {
                if (activity.goodsInfo.remainSeconds <= 0) {
                    ImageLoadUtils.showToast(activity.goodsInfo.soldOutBtnToast);
                }
            } else {
                // A present secKill blocks add-to-cart with its own toast before the card can
                // open.
                if (activity.goodsInfo.secKill != null) {
                    ImageLoadUtils.showToast(activity.goodsInfo.secKill.addToCartToast);
                    return;
                }
                activity.showGoodsCard();
                activity.buyNow = false;
            }
        }
    }
}
