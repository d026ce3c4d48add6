/*
 * Takes a spec chosen in the goods shop dialog, shows its count at once, closes the dialog and
 * queues it as message 1001 after 500 ms, replacing any pending change.
 */
package com.dralalio.app.android.ui.page.cart.custom;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.ui.dialog.OnSkuConfirmListener;

/**
 * Listener for sku selection.
 */
class SkuSelectListener implements OnSkuConfirmListener {
    final CartSkuItemView itemView;

    SkuSelectListener(CartSkuItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onSkuConfirmed(OrderSKU sku, View view, int collectType, int position) {
        itemView.handler.removeMessages(1001);
        itemView.updateCounter(sku);
        // A sku without goodsId takes the item's own, so changeCount receives an id.
        if (TextUtils.isEmpty(sku.goodsId)) {
            sku.goodsId = itemView.sku.goodsId;
        }
        itemView.goodsShopDialog.hideAnimation();
        Message message = Message.obtain();
        message.what = 1001;
        message.obj = sku;
        itemView.handler.sendMessageDelayed(message, 500);
    }
}
