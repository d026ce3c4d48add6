/*
 * On the UI thread, shares the loaded bitmap with mode 1 and type 6, or shows an error toast when
 * the bitmap is null.
 */
package com.dralalio.app.android.ui.page.web;

import android.graphics.Bitmap;

import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.ShareUtils;

/**
 * 用加载好的图片分享，失败时提示
 */
class CyzsImageShareUiTask implements Runnable {

    final CyzsImageShareTask task;

    final Bitmap bitmap;

    CyzsImageShareUiTask(CyzsImageShareTask task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (bitmap != null) {
            ShareUtils.shareWithBitmap(task.activity, task.params, 1, 6, "", bitmap, true);
        } else {
            ImageLoadUtils.showResToast(2131231485);
        }
        // Runs in both branches, so the loader is always cleared.
        task.activity.hideLoading();
    }


}
