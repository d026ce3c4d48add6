/*
 * Logs each Tencent SDK share outcome (cancel, error or completion) and passes it to the
 * TencentShareCallback. Unlike the login listener, it calls the callback without a null check, so
 * the callback must be non-null.
 */
package com.dralalio.app.android.utils;

final class TencentShareListener implements com.tencent.tauth.IUiListener {
    final TencentShareCallback callback;

    TencentShareListener(TencentShareCallback cb) {
        callback = cb;
    }

    @Override
    public void onCancel() {
        LogUtil.debug("SSOTencentUtils: onCancel-->");
        callback.onCancel();
    }

    @Override
    public void onError(com.tencent.tauth.UiError e) {
        LogUtil.debug("SSOTencentUtils: onError-->" + e);
        callback.onError();
    }

    @Override
    public void onComplete(Object response) {
        LogUtil.debug("SSOTencentUtils: onError-->" + response);
        callback.onComplete(response);
    }
}
