/*
 * Closes the share dialog when the QQ share started by shareToQq reports an action. onCancel
 * leaves the dialog open.
 */
package com.dralalio.app.android.ui.page.goods.detail.dialog;

import com.dralalio.app.android.listener.ActionCallback;

class ShareCancelDismissListener implements ActionCallback {
    final RecommendShareDialog dialog;

    ShareCancelDismissListener(RecommendShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAction() {
        dialog.dismiss();
    }

    @Override
    public void onCancel() {

    }
}
