/*
 * A second GoodsShopDialog click handler; its body matches GoodsShopCloseClickListener's and
 * starts the dialog's hide animation.
 */
package com.dralalio.app.android.ui.dialog;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class GoodsShopDismissClickListener extends DebouncedClickListener {
    final GoodsShopDialog dialog;

    GoodsShopDismissClickListener(GoodsShopDialog goodsShopDialog) {
        this.dialog = goodsShopDialog;
    }

    @Override
    public void onDebouncedClick(View view) {
        this.dialog.hideAnimation();
    }
}
