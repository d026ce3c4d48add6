/*
 * Closes the dialog held by the wrapped UploadResultCallback when an action completes, but only if
 * its dismissAfterShare flag is set; cancelling does nothing.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import com.dralalio.app.android.listener.ActionCallback;

/**
 * 回调时若对话框的标志位为真，则关闭对话框
 */
class DismissOnFlagListener implements ActionCallback {
    final UploadResultCallback dialog;

    DismissOnFlagListener(UploadResultCallback dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAction() {
        if (dialog.dialog.dismissAfterShare) {
            dialog.dialog.dismiss();
        }
    }

    @Override
    public void onCancel() {
    }
}
