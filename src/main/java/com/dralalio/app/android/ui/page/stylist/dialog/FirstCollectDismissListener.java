/*
 * Debounced close-button handler for the first-collect dialog. Dismissing also clears the shared
 * instance, so the next getInstance builds a new dialog.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class FirstCollectDismissListener extends DebouncedClickListener {

    final FirstCollectDialog dialog;

    FirstCollectDismissListener(FirstCollectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        dialog.dismiss();
    }
}
