package com.dralalio.app.android.ui.page.goods.detail;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class PurchaseClickListener extends DebouncedClickListener {
    final GoodsDetailActivity activity;

    PurchaseClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (activity.goodsDetail == null) return;
        // The sold-out toast shows when remainSeconds is 0 or negative; a sold-out item never
        // reaches the buy branch.
        if (activity.goodsDetail.isSoldOut && activity.goodsDetail.remainSeconds <= 0) {
            ImageLoadUtils.showToast(activity.goodsDetail.soldOutBtnToast);
        }
        // can buy now
        else if (activity.goodsDetail.remainSeconds <= 0) {
            if (activity.goodsDetail.secKill != null) {
                // A seckill that has not started, or that has a wait toast, returns early without
                // buying.
                if (activity.goodsDetail.secKill.startTimeLeft > 0) {
                    ImageLoadUtils.showToast(activity.goodsDetail.secKill.notStartToast);
                    return;
                } else if (!TextUtils.isEmpty(activity.goodsDetail.secKill.waitToast)) {
                    ImageLoadUtils.showToast(activity.goodsDetail.secKill.waitToast);
                    return;
                }
            }

            // The purchase limit is checked last. A successful path calls showGoodsShopOrPrivacy and sets
            // loggedIn true.
            if (activity.allOutOfStock) {
                ImageLoadUtils.showResToast(R.string.goods_purchase_limit_reached);
            } else {
                activity.showGoodsShopOrPrivacy();
                activity.loggedIn = true;
            }
        }
    }
}
