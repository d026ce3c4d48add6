/*
 * Handles debounced taps on the buy-now button by checking the activity's goodsInfo in order: sold
 * out, then the seckill start time and wait message, then the activity's noStock flag. Only when
 * every check passes does it open the goods card with buyNow set to true.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class BuyNowClickListener extends DebouncedClickListener {

    final GoodsDetailActivity activity;

    BuyNowClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (activity.goodsInfo != null) {
            //商品已下架并且没有剩余时间
            if (activity.goodsInfo.isSoldOut &&
                    activity.goodsInfo.remainSeconds == 0) {
                ImageLoadUtils.showToast(activity.goodsInfo.soldOutBtnToast);
            } else if (activity.goodsInfo.remainSeconds <= 0) {
                //秒杀商品
                if (activity.goodsInfo.secKill != null) {
                    //抢购尚未开始
                    if (activity.goodsInfo.secKill.startTimeLeft > 0) {
                        ImageLoadUtils.showToast(activity.goodsInfo.secKill.notStartToast);
                        return;
                    } else if (!TextUtils.isEmpty(activity.goodsInfo.secKill.waitToast)) {
                    	ImageLoadUtils.showToast(activity.goodsInfo.secKill.waitToast);
                    	return;
                    }
                }
                // A seckill item that has started and has an empty waitToast reaches here just
                // like a normal item.
                if (activity.noStock) {
                    ImageLoadUtils.showToast(com.dralalio.app.android.R.string.second_kill_tips);
                } else {
                    activity.showGoodsCard();
                    activity.buyNow = true;
                }
            }
        }
    }
}
