/*
 * Handles the result of the QZone share started by shareToQZone, with a toast for success or
 * failure.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.ShareUtils;
import com.dralalio.app.android.utils.TencentShareCallback;

/**
 * 分享回调
 */
class ShareResultListener implements TencentShareCallback {
    final WhatToWearCompletedActivity activity;
    ShareResultListener(WhatToWearCompletedActivity activity){
        this.activity = activity;
    }

    @Override
    public void onComplete(Object o) {
        ImageLoadUtils.showToast("分享成功");
        // Logs code 108 on success, next to the 107 that shareToQZone logs when the share begins,
        // then returns to WhatToWearActivity.
        ShareUtils.shareClick(108, 10, null);
        activity.restartWhatToWear();
    }

    @Override
    public void onError() {
        ImageLoadUtils.showToast("分享失败，请稍后再试~");
    }

    /**
     * Cancelling shows no toast and keeps the user on the completed screen.
     */
    @Override
    public void onCancel() {

    }
}
