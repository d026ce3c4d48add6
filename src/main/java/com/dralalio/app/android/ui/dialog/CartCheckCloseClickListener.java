/*
 * Close handler for CartCheckComputeDialog: a click starts the dialog's hide animation instead of
 * dismissing it at once.
 */
package com.dralalio.app.android.ui.dialog;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class CartCheckCloseClickListener extends DebouncedClickListener {
    final CartCheckComputeDialog dialog;

    CartCheckCloseClickListener(CartCheckComputeDialog cartCheckComputeDialog) {
        this.dialog = cartCheckComputeDialog;
    }

    @Override
    public void onDebouncedClick(View view) {
        this.dialog.hideAnimation();
    }
}
