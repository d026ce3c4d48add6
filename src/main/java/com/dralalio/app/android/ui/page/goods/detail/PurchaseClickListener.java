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
        if (activity.goodsModel == null) return;
        // The sold-out toast shows only when remainSeconds is exactly 0; a negative value falls
        // through to the buy branch.
        if (activity.goodsModel.isSoldOut && activity.goodsModel.remainSeconds == 0) {
            ImageLoadUtils.showToast(activity.goodsModel.soldOutBtnToast);
        }
        // can buy now
        else if (activity.goodsModel.remainSeconds <= 0) {
            if (activity.goodsModel.secKill != null) {
                // A seckill that has not started, or that has a wait toast, returns early without
                // buying.
                if (activity.goodsModel.secKill.startTimeLeft > 0) {
                    ImageLoadUtils.showToast(activity.goodsModel.secKill.notStartToast);
                    return;
                } else if (!TextUtils.isEmpty(activity.goodsModel.secKill.waitToast)) {
                    ImageLoadUtils.showToast(activity.goodsModel.secKill.waitToast);
                    return;
                }
            }

            // The purchase limit is checked last. A successful path calls doBuy and sets
            // buyPending true.
            if (activity.limitReached) {
                ImageLoadUtils.showResToast(R.string.goods_purchase_limit_reached);
            } else {
                activity.doBuy();
                activity.buyPending = true;
            }
        }
    }
}
