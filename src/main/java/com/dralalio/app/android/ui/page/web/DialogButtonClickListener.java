/*
 * On a debounced tap, asks the web activity to show dialog 8, the same id that
 * DismissDialogClickListener2 dismisses.
 */
package com.dralalio.app.android.ui.page.web;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class DialogButtonClickListener extends DebouncedClickListener {

    final CyzsWebActivity activity;

    DialogButtonClickListener(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.showDialog(8);
    }
}
