package com.dralalio.app.android.ui.page.cart.custom;

import android.text.TextUtils;

import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * Runnable that applies a successful sku update to the UI on the main thread:
 * reloads the image if it changed, rebinds sku info, refreshes the counter
 * and notifies the callback if the sku is selected.
 */
class SkuUpdateRunnable implements Runnable {
    final CartSkuUpdateCallback callback;

    SkuUpdateRunnable(CartSkuUpdateCallback callback) {
        this.callback = callback;
    }

    /**
     * The image is compared with what the view currently holds before copySku runs. onDone fires
     * only when the sku is selected.
     */
    @Override
    public void run() {
        if (!TextUtils.equals(callback.itemView.sku.image, callback.sku.image)) {
            ImageLoadUtils.loadImageWithHolder(callback.sku.image, callback.itemView.image, null);
        }
        callback.itemView.copySku(callback.itemView.sku, callback.sku);
        callback.itemView.bindSkuInfo(callback.itemView.sku);
        callback.itemView.updateCounter(callback.itemView.sku);
        if (callback.itemView.sku.isHasSelect()) {
            callback.itemView.callback.onDone();
        }
    }
}
