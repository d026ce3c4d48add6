/*
 * Confirms the SKU picked in GoodsShopDialog. It checks that SKUs exist and that a color and a
 * size are chosen, settles the quantity against stock, stores it as the selected OrderSKU's count
 * and passes that SKU to selectListener. A failed check shows a toast and stops.
 */
package com.dralalio.app.android.ui.dialog;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class GoodsShopAddToCartClickListener extends DebouncedClickListener {
    final GoodsShopDialog dialog;

    GoodsShopAddToCartClickListener(GoodsShopDialog goodsShopDialog) {
        this.dialog = goodsShopDialog;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The checks run in this order, so with no color groups only the no-SKU toast appears; an
        // index of -1 means not yet chosen.
        if (this.dialog.skuLayout.getColorGroups() == null || this.dialog.skuLayout.getColorGroups().size() == 0) {
            ImageLoadUtils.showToast(this.dialog.getString(R.string.product_none_sku));
        } else if (this.dialog.selectedColorIndex == -1) {
            ImageLoadUtils.showToast(this.dialog.getString(R.string.select_product_color));
        } else if (this.dialog.selectedSizeIndex == -1) {
            ImageLoadUtils.showToast(this.dialog.getString(R.string.select_product_code));
        } else {
            // When the counter is hidden, defaultQuantity replaces the current quantity.
            if (!this.dialog.showCounter) {
                this.dialog.quantity = this.dialog.defaultQuantity;
            }
            if (this.dialog.quantity < 1) {
                ImageLoadUtils.showToast(this.dialog.getString(R.string.product_none_count));
                return;
            }
            OrderSKU sku = this.dialog.selectedSku;
            // Excess quantity is clamped, not rejected: with stock 3 and quantity 5 the count
            // becomes 3, a toast shows and confirmation continues.
            if (this.dialog.quantity > sku.stock) {
                this.dialog.quantity = sku.stock;
                ImageLoadUtils.showToast(this.dialog.getString(R.string.no_much_count));
            }
            sku.count = this.dialog.quantity;
            if (this.dialog.selectListener != null) {
                this.dialog.selectListener.onSkuConfirmed(sku, this.dialog.detailImageView, this.dialog.selectedColorIndex, this.dialog.selectedSizeIndex);
            }
        }
    }
}
