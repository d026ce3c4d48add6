/*
 * A debounced click that calls the static CyzsWebActivity.finishInstance; the stored activity
 * reference is not used.
 */
package com.dralalio.app.android.ui.page.web;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ShowBarcodeClickListener extends DebouncedClickListener {
    final CyzsWebActivity activity;

    ShowBarcodeClickListener(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        CyzsWebActivity.finishInstance();
    }
}
