/*
 * Refreshes a SkuItemView after an SKU update. It rebinds the info of the selected SKU, then loads
 * that SKU's image into the view's image view.
 */
package com.dralalio.app.android.widget;

import com.dralalio.app.android.utils.ImageLoadUtils;

class SkuRefreshRunnable implements Runnable {

    final SkuUpdateCallback parent;

    SkuRefreshRunnable(SkuUpdateCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.itemView.bindInfo(parent.itemView.selectedSku);
        if (parent.itemView.selectedSku.mHasSelected) {
        }

        ImageLoadUtils.loadImageWithHolder(parent.itemView.selectedSku.image, parent.itemView.imageView, null);
    }
}
