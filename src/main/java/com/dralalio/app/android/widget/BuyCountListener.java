/*
 * Checks a requested purchase count against the selected SKU's goods card, its buy limit and the
 * available stock before storing it on the SkuItemView. A rejected count shows a toast and returns
 * false. An accepted count is written to skuItemView.count, returns true and schedules a delayed
 * handler message 1001.
 */
package com.dralalio.app.android.widget;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;

class BuyCountListener implements CounterChangeCallback {
    final SkuItemView skuItemView;

    BuyCountListener(SkuItemView skuItemView) {
        this.skuItemView = skuItemView;
    }

    @Override
    public boolean onCountChanged(int count) {
        // Without a goods card neither the buy limit nor the chosen indexes can be read, so every
        // change is refused.
        if (skuItemView.selectedSku.goodsCard == null) {
            ImageLoadUtils.showToast(skuItemView.getContext().getString(R.string.error_msg));
            return false;
        }
        if (count > skuItemView.selectedSku.goodsCard.goodsBuyLimit) {
            ImageLoadUtils.showToast(skuItemView.resources.getString(R.string.goods_buy_limit_hint,
                    skuItemView.selectedSku.goodsCard.goodsBuyLimit));
            return false;
        }
        // 选中的颜色和尺寸
        int stock;
        // An index of -1 means nothing is chosen. Only when both color and size are chosen does
        // stock come from tempSku; otherwise selectedSku's stock applies.
        if (skuItemView.selectedSku.goodsCard.selectColorIndex != -1
                && skuItemView.selectedSku.goodsCard.selectSizeIndex != -1) {
            stock = skuItemView.tempSku.stock;
        } else {
            stock = skuItemView.selectedSku.stock;
        }
        if (count > stock) {
            ImageLoadUtils.showToast(skuItemView.resources.getString(R.string.sku_max_num_hint));
            return false;
        }
        skuItemView.count = count;
        // Removing any pending 1001 before posting again debounces rapid changes. For example,
        // three taps within 500 ms deliver a single 1001, 500 ms after the last tap.
        skuItemView.handler.removeMessages(1001);
        skuItemView.handler.sendEmptyMessageDelayed(1001, 500);
        return true;
    }
}
