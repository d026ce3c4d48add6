/*
 * Debounced handler bound to the panel's layout_root; it never changes dialog state, so a tap
 * inside the panel neither hides nor dismisses it.
 */
package com.dralalio.app.android.ui.page.goods.detail.dialog;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class PromotionDialogNoOpClickListener extends DebouncedClickListener {
    final GoodsDetailPromotionDialog dialog;

    PromotionDialogNoOpClickListener(GoodsDetailPromotionDialog dialog) {
        this.dialog = dialog;
    }

    // Swallows clicks on the panel itself.
    @Override
    public void onDebouncedClick(View v) {
    }
}
