/*
 * Closes the pay-cancel dialog when its root view is tapped, by playing the dialog's exit
 * animation rather than dismissing it at once.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class DialogCloseListener extends DebouncedClickListener {
    final PayCancelDialog dialog;

    DialogCloseListener(PayCancelDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        dialog.showExitAnimation();
    }
}
