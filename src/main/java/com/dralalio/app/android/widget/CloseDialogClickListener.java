/*
 * Dismisses the owning CouponDialog on a debounced click.
 */
package com.dralalio.app.android.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class CloseDialogClickListener extends DebouncedClickListener {
    final CouponDialog dialog;

    CloseDialogClickListener(CouponDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The isShowing check turns a click that arrives after dismissal into a no-op.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
