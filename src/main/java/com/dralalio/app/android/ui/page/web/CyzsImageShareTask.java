/*
 * Runs off the UI thread, loading the image in 600-wide webp form. The bitmap, possibly null, goes
 * to CyzsImageShareUiTask, which shares it with mode 1 on the UI thread.
 */
package com.dralalio.app.android.ui.page.web;

import android.graphics.Bitmap;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.utils.ImageUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.HashMap;

/**
 * 后台加载图片，再回到主线程分享
 */
class CyzsImageShareTask implements Runnable {

    final CyzsWebActivity activity;

    final String url;

    final HashMap params;

    CyzsImageShareTask(CyzsWebActivity activity, String url, HashMap map) {
        this.activity = activity;
        this.url = url;
        this.params = map;
    }

    @Override
    public void run() {
        String imageUrl = ImageLoadUtils.getImageUrl(url, 600, "webp");
        Bitmap bitmap = ImageUtils.loadBitmapByScheme(imageUrl, 0, 0, AppSettings.backupApiBaseUrl);
        activity.runOnUiThread(new CyzsImageShareUiTask(this, bitmap));
    }


}
