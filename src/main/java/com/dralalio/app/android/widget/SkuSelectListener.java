/*
 * Receives the SKU confirmed in the selection dialog. It shows that SKU's count at once, stores
 * the chosen colour and size indexes on the goods card as temporary values, and closes the dialog.
 */
package com.dralalio.app.android.widget;

import android.view.View;

import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.ui.dialog.OnSkuConfirmListener;

class SkuSelectListener implements OnSkuConfirmListener {

    final SkuItemView itemView;


    SkuSelectListener(SkuItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onSkuConfirmed(OrderSKU currentSku, View colorPanel, int selectColorIndex,
                               int selectSizeIndex) {
        itemView.tempSku = currentSku;
        itemView.bindCount(currentSku);
        itemView.selectedSku.goodsCard.tempSelectColorIndex = selectColorIndex;
        itemView.selectedSku.goodsCard.tempSelectSizeIndex = selectSizeIndex;
        itemView.shopDialog.hideAnimation();
        // Removing any pending 1001 message before posting a new one means quick repeated
        // confirmations trigger only one update, 500 ms after the last one.
        itemView.handler.removeMessages(1001);
        itemView.handler.sendEmptyMessageDelayed(1001, 500);
    }
}
