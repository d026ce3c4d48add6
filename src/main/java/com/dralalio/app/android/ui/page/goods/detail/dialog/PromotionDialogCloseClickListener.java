/*
 * Debounced handler for the close button; like the backdrop handler, it only starts the slide-out,
 * whose end listener then dismisses the dialog.
 */
package com.dralalio.app.android.ui.page.goods.detail.dialog;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class PromotionDialogCloseClickListener extends DebouncedClickListener {
    final GoodsDetailPromotionDialog dialog;

    PromotionDialogCloseClickListener(GoodsDetailPromotionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        this.dialog.hideAnimation();
    }
}
