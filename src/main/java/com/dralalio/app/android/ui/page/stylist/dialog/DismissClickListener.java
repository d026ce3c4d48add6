/*
 * Click listener built on the debounced base class that dismisses the held first-collect dialog
 * when the debounced click fires.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class DismissClickListener extends DebouncedClickListener {
    final FirstCollectDialog dialog;

    DismissClickListener(FirstCollectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        dialog.dismiss();
    }
}
