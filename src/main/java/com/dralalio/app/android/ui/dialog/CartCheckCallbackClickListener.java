/*
 * Click handler that forwards a click to the listener field of a CartCheckComputeDialog by calling
 * onAction.
 */
package com.dralalio.app.android.ui.dialog;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class CartCheckCallbackClickListener extends DebouncedClickListener {
    final CartCheckComputeDialog dialog;

    CartCheckCallbackClickListener(CartCheckComputeDialog cartCheckComputeDialog) {
        this.dialog = cartCheckComputeDialog;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The dialog's listener may be unset, and then the click does nothing.
        if (this.dialog.listener != null) {
            this.dialog.listener.onAction();
        }
    }
}
