/*
 * Debounced handler for the confirm button; it does exactly what close does, starting the
 * slide-out without opening any link or reading promotions.
 */
package com.dralalio.app.android.ui.page.goods.detail.dialog;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class PromotionDialogConfirmClickListener extends DebouncedClickListener {
    final GoodsDetailPromotionDialog dialog;

    PromotionDialogConfirmClickListener(GoodsDetailPromotionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View view) {
        this.dialog.hideAnimation();
    }
}
