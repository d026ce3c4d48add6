/*
 * A debounced click that only closes the activity's dialog with id 8, the one CopyUrlClickListener
 * also closes before copying.
 */
package com.dralalio.app.android.ui.page.web;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class DismissDialogClickListener extends DebouncedClickListener {
    final CyzsWebActivity activity;

    DismissDialogClickListener(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        this.activity.dismissDialog(8);
    }
}
