/*
 * Debounced click handler for the goods detail buy button. It reads the activity's goodsDetail and
 * either shows a toast or opens the shop or privacy step, and clears the activity's loggedIn flag
 * only on that last path.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class BuyClickListener extends DebouncedClickListener {
    final GoodsDetailActivity activity;

    BuyClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Nothing happens until detail data is loaded and remainSeconds is zero or below, so taps
        // during a running countdown are ignored.
        if (activity.goodsDetail == null ||
                activity.goodsDetail.remainSeconds > 0) return;

        // 售罄且非预售
        if (activity.goodsDetail.isSoldOut && activity.goodsDetail.preSell != 1) {
            if (activity.goodsDetail.remainSeconds <= 0) {
                ImageLoadUtils.showToast(activity.goodsDetail.soldOutBtnToast);
            }
        } else if (activity.goodsDetail.secKill != null) {
            ImageLoadUtils.showToast(activity.goodsDetail.secKill.addToCartToast);
        } else {
            // Only goods that are neither sold out nor seckill reach showGoodsShopOrPrivacy here, and loggedIn is
            // cleared after it.
            activity.showGoodsShopOrPrivacy();
            activity.loggedIn = false;
        }
    }
}
