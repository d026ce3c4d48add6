/*
 * Handles a SKU choice in GoodsShopDialog by storing the color index, size index and SKU. It then
 * brings the counter, quantity, unit price and both product images into line with that choice.
 */
package com.dralalio.app.android.ui.dialog;

import android.text.TextUtils;

import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.OnSkuSelectedListener;

class GoodsShopSkuSelectListener implements OnSkuSelectedListener {
    final GoodsShopDialog dialog;

    GoodsShopSkuSelectListener(GoodsShopDialog goodsShopDialog) {
        this.dialog = goodsShopDialog;
    }

    @Override
    public void onSkuSelected(OrderSKU orderSKU, int colorIndex, int sizeIndex, String imageUrl) {
        this.dialog.selectedColorIndex = colorIndex;
        this.dialog.selectedSizeIndex = sizeIndex;
        this.dialog.selectedSku = orderSKU;
        // A non-null SKU supplies the stock limit, price and images; with a null SKU the code
        // falls back to the goods price and the supplied image URL.
        if (orderSKU != null) {
            this.dialog.counter.setStockLimit(orderSKU.stock);
            // A zero quantity becomes 1; otherwise it is clamped to stock, so quantity 4 with
            // stock 2 becomes 2.
            if (this.dialog.quantity == 0) {
                this.dialog.quantity = 1;
                this.dialog.counter.setCount(this.dialog.quantity);
            } else {
                if (this.dialog.quantity > orderSKU.stock) {
                    this.dialog.quantity = orderSKU.stock;
                }
                this.dialog.counter.setCount(this.dialog.quantity);
            }
            this.dialog.skuCount = orderSKU.stock;
            this.dialog.unitPrice = orderSKU.price;
            ImageLoadUtils.loadImageSized(orderSKU.image, this.dialog.imageView, 200);
            ImageLoadUtils.loadImageSized(orderSKU.image, this.dialog.detailImageView, 200);
        } else {
            this.dialog.unitPrice = this.dialog.goods.price;
            // An empty image URL leaves both images as they were.
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageLoadUtils.loadImageSized(imageUrl, this.dialog.imageView, 200);
                ImageLoadUtils.loadImageSized(imageUrl, this.dialog.detailImageView, 200);
            }
            // With no SKU, the counter gets a stock limit of 0, and a quantity of 0 is raised to 1
            // before it is shown.
            if (this.dialog.counter != null) {
                if (this.dialog.quantity == 0) {
                    this.dialog.quantity = 1;
                }
                this.dialog.counter.setStockLimit(0);
                this.dialog.counter.setCount(this.dialog.quantity);
            }
        }
        // The price text is refreshed on both paths.
        this.dialog.refreshPrice(false);
    }
}
