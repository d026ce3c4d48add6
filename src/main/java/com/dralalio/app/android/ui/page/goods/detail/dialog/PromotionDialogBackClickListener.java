/*
 * Debounced handler for taps on the backdrop: it starts the dialog's slide-out, and the dialog
 * dismisses itself when that animation ends.
 */
package com.dralalio.app.android.ui.page.goods.detail.dialog;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class PromotionDialogBackClickListener extends DebouncedClickListener {
    final GoodsDetailPromotionDialog dialog;

    PromotionDialogBackClickListener(GoodsDetailPromotionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        this.dialog.hideAnimation();
    }
}
