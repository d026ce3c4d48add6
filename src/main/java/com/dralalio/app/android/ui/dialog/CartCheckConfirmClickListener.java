/*
 * Like the close handler, onDebouncedClick here only starts the hide animation of a
 * CartCheckComputeDialog and runs no confirm step of its own.
 */
package com.dralalio.app.android.ui.dialog;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class CartCheckConfirmClickListener extends DebouncedClickListener {
    final CartCheckComputeDialog dialog;

    CartCheckConfirmClickListener(CartCheckComputeDialog cartCheckComputeDialog) {
        this.dialog = cartCheckComputeDialog;
    }

    @Override
    public void onDebouncedClick(View view) {
        this.dialog.hideAnimation();
    }
}
