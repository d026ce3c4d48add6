/*
 * Stores the cached file path under "imageLocalUrl" in the shared params map, then starts
 * TencentSsoUtils.shareImageToQZone with a CyzsImageUploadCallback that later hides the loader.
 */
package com.dralalio.app.android.ui.page.web;

import com.dralalio.app.android.utils.TencentSsoUtils;

/**
 * 记下本地图片路径后分享
 */
class CyzsImageCachedUiTask implements Runnable {

    final CyzsImageCacheTask task;
    final String localPath;

    CyzsImageCachedUiTask(CyzsImageCacheTask task, String localPath) {
        this.task = task;
        this.localPath = localPath;
    }

    @Override
    public void run() {
        task.params.put("imageLocalUrl", localPath);
        TencentSsoUtils.shareImageToQZone(task.activity, task.params, new CyzsImageUploadCallback(this));
    }


}
