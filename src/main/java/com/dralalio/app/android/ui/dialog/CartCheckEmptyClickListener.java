/*
 * Click handler for CartCheckComputeDialog with an empty body: it keeps a dialog reference, but a
 * click runs no action here.
 */
package com.dralalio.app.android.ui.dialog;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class CartCheckEmptyClickListener extends DebouncedClickListener {
    final CartCheckComputeDialog dialog;

    CartCheckEmptyClickListener(CartCheckComputeDialog cartCheckComputeDialog) {
        this.dialog = cartCheckComputeDialog;
    }

    @Override
    public void onDebouncedClick(View view) {
    }
}
