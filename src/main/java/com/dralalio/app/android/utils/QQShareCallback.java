/*
 * Handles the outcome of a QQ share. On success it shows a toast, records the share click under
 * code 110 with the share type and title, then calls the optional listener's onAction. On failure
 * it shows a retry toast and calls onCancel.
 */
package com.dralalio.app.android.utils;

import com.dralalio.app.android.listener.ActionCallback;

final class QQShareCallback implements TencentShareCallback {
    final int shareType;
    final String shareTitle;
    final ActionCallback listener;

    QQShareCallback(int shareType, String shareTitle, ActionCallback listener) {
        this.shareType = shareType;
        this.shareTitle = shareTitle;
        this.listener = listener;
    }

    @Override
    public void onComplete(Object response) {
        ImageLoadUtils.showToast("分享成功");
        ShareUtils.shareClick(110, this.shareType, this.shareTitle);
        if (this.listener != null) {
            this.listener.onAction();
        }
    }

    @Override
    public void onError() {
        ImageLoadUtils.showToast("分享失败，请稍后再试~");
        if (this.listener != null) {
            this.listener.onCancel();
        }
    }

    /**
     * A user cancel shows nothing and tells no listener.
     */
    @Override
    public void onCancel() {
    }
}
