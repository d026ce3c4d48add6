/*
 * Share callback that dismisses the upload result callback's dialog on close, but only when that
 * dialog's dismissOnShare flag is set; completion does nothing.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import com.dralalio.app.android.listener.ShareCallback;

/**
 * 分享关闭时按需隐藏窗口
 */
class DismissOnCloseListener implements ShareCallback {
    final UploadResultCallback owner;

    DismissOnCloseListener(UploadResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClose() {
        if (owner.dialog.dismissOnShare) {
            owner.dialog.dismiss();
        }
    }

    @Override
    public void onComplete() {

    }
}
