/*
 * Checks a new count from the item's counter against the buy limit and stock, toasting when it is
 * too high and otherwise queueing message 1001 for CartSkuItemHandler.
 */
package com.dralalio.app.android.ui.page.cart.custom;

import android.os.Message;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CounterChangeCallback;

/**
 * Validates the count change from the sku editor, showing toasts for out-of-limit values
 * and dispatching the update otherwise.
 */
class SkuCountValidator implements CounterChangeCallback {
    final CartSkuItemView itemView;

    SkuCountValidator(CartSkuItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public boolean onCountChanged(int count) {
        boolean hasChanged = false;

        // The buy limit is checked first, e.g. with limit 5 and stock 3, a count of 6 shows the
        // limit toast and 4 the stock toast.
        if (count > itemView.sku.goodsBuyLimit) {
            ImageLoadUtils.showToast(itemView.resources.getString(R.string.goods_buy_limit, itemView.sku.goodsBuyLimit));
        } else {
            if (count > itemView.sku.stock) {
                ImageLoadUtils.showToast(itemView.resources.getString(R.string.exceed_max_store));
            } else {
                // Any pending change is dropped, so taps within 500 ms send only the last count.
                itemView.handler.removeMessages(1001);
                OrderSKU sku = itemView.copySku(null, itemView.sku);
                sku.count = count;
                Message message = Message.obtain();
                message.what = 1001;
                message.obj = sku;
                itemView.handler.sendMessageDelayed(message, 500);
                hasChanged = true;
            }
        }
        return hasChanged;
    }
}
