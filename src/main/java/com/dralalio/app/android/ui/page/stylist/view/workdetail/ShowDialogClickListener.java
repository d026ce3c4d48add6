/*
 * Shows the upload dialog it was built with on each debounced tap. The dialog is created elsewhere
 * and passed in, so the same instance is shown every time.
 */
package com.dralalio.app.android.ui.page.stylist.view.workdetail;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.stylist.dialog.WorkUploadDialog;

class ShowDialogClickListener extends DebouncedClickListener {
    final WorkDetailWorkItemView workItemView;
    final WorkUploadDialog dialog;

    ShowDialogClickListener(WorkDetailWorkItemView workItemView, WorkUploadDialog dialog) {
        this.workItemView = workItemView;
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        dialog.show();
    }
}
