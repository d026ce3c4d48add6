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
        // Ignored while the model is missing or a countdown is still running (remainSeconds > 0).
        if (activity.goodsModel == null ||
                activity.goodsModel.remainSeconds > 0) return;

        // 售罄且非预售
        if (activity.goodsModel.isSoldOut && activity.goodsModel.preSell != 1) {
            if (activity.goodsModel.remainSeconds <= 0) {
                ImageLoadUtils.showToast(activity.goodsModel.soldOutBtnToast);
            }
        } else if (activity.goodsModel.secKill != null) {
            ImageLoadUtils.showToast(activity.goodsModel.secKill.addToCartToast);
        } else {
            // Only goods that are neither sold out nor seckill reach doBuy here, and buyPending is
            // cleared after it.
            activity.doBuy();
            activity.buyPending = false;
        }
    }
}
