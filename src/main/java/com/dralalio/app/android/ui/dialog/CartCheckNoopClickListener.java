/*
 * Holds a CartCheckComputeDialog reference and overrides onDebouncedClick with an empty body, so a
 * click on its view triggers nothing here.
 */
package com.dralalio.app.android.ui.dialog;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class CartCheckNoopClickListener extends DebouncedClickListener {
    final CartCheckComputeDialog dialog;

    CartCheckNoopClickListener(CartCheckComputeDialog cartCheckComputeDialog) {
        this.dialog = cartCheckComputeDialog;
    }

    @Override
    public void onDebouncedClick(View view) {
    }
}
