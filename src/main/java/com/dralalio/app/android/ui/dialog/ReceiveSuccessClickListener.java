/*
 * Debounced handler for the success dialog's confirm button; it runs the exit animation, which
 * then dismisses the dialog.
 */
package com.dralalio.app.android.ui.dialog;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ReceiveSuccessClickListener extends DebouncedClickListener {

    final ReceiveSuccessDialog owner;

    ReceiveSuccessClickListener(ReceiveSuccessDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onDebouncedClick(View v) {
        owner.showExitAnimation();
    }
}
