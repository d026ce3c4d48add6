package com.dralalio.app.android.ui.page.web;

import com.dralalio.app.android.utils.TencentShareCallback;

/**
 * Share result: completion sends message 108, then sets status 0. Errors set status 1, and
 * cancelling changes nothing.
 */
class PageActionCallbackA implements TencentShareCallback {
    final CyzsWebActivity activity;

    PageActionCallbackA(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object response) {
        CyzsWebActivity.sendShareMessage(this.activity, 108);
        CyzsWebActivity.setShareStatus(this.activity, 0);
    }

    @Override
    public void onError() {
        CyzsWebActivity.setShareStatus(this.activity, 1);
    }

    @Override
    public void onCancel() {
    }
}
