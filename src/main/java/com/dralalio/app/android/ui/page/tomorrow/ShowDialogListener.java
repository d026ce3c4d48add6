/*
 * Creates the fragment's remind dialog with the argument 0 on a debounced click and shows it. The
 * instanceof test is true for any non-null dialog, so the dialog is shown through the GrowingIO
 * agent's showDialog.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.listener.DebouncedClickListener;

class ShowDialogListener extends DebouncedClickListener {
    final WhatToWearRecommendFragment fragment;

    ShowDialogListener(WhatToWearRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        Dialog dialog = fragment.createRemindDialog(0);
        if (dialog instanceof Dialog) {
            VdsAgent.showDialog(dialog);
        } else {
            dialog.show();
        }
    }
}
