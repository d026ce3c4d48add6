/*
 * Validates counter changes in GoodsShopDialog: false rejects the new count after showing a toast,
 * and true accepts it.
 */
package com.dralalio.app.android.ui.dialog;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CounterChangeCallback;

class GoodsShopQuantityValidator implements CounterChangeCallback {
    final GoodsShopDialog dialog;

    GoodsShopQuantityValidator(GoodsShopDialog goodsShopDialog) {
        this.dialog = goodsShopDialog;
    }

    @Override
    public boolean onCountChanged(int count) {
        // The checks run in order: color chosen, size chosen, counter maximum, then SKU stock.
        // With max 5 and stock 3, a count of 4 passes the maximum check but fails on stock.
        if (this.dialog.selectedColorIndex < 0) {
            ImageLoadUtils.showToast(this.dialog.getString(R.string.select_product_color));
            return false;
        } else if (this.dialog.selectedSizeIndex < 0) {
            ImageLoadUtils.showToast(this.dialog.getString(R.string.select_product_code));
            return false;
        } else if (count > this.dialog.counter.getMaxCount()) {
            ImageLoadUtils.showToast(this.dialog.getString(R.string.product_max_msg, Integer.valueOf(this.dialog.counter.getMaxCount())));
            return false;
        } else if (count > this.dialog.skuCount) {
            ImageLoadUtils.showToast(this.dialog.getString(R.string.no_much_count));
            return false;
        } else {
            // Only a count that passes every check is stored, then the price text is refreshed.
            this.dialog.quantity = count;
            this.dialog.refreshPrice(false);
            return true;
        }
    }
}
