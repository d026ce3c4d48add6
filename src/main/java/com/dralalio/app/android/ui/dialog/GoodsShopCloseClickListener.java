/*
 * Close handler for GoodsShopDialog; a click starts the dialog's hide animation instead of
 * dismissing it at once.
 */
package com.dralalio.app.android.ui.dialog;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class GoodsShopCloseClickListener extends DebouncedClickListener {
    final GoodsShopDialog dialog;

    GoodsShopCloseClickListener(GoodsShopDialog goodsShopDialog) {
        this.dialog = goodsShopDialog;
    }

    @Override
    public void onDebouncedClick(View view) {
        this.dialog.hideAnimation();
    }
}
