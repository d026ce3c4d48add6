/*
 * Runs off the UI thread. It fetches the image in 600-wide webp form, writes it to the image cache
 * directory, and hands the file path to CyzsImageCachedUiTask for sharing. A write failure or a
 * null bitmap instead shows a toast and posts a task that hides the loader. Exactly one of the
 * three UI tasks is posted on each run.
 */
package com.dralalio.app.android.ui.page.web;

import android.graphics.Bitmap;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.utils.FileUtils;
import com.dralalio.app.android.utils.ImageUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.Md5Utils;

import java.io.IOException;
import java.util.HashMap;

/**
 * 把图片缓存本地
 */
class CyzsImageCacheTask implements Runnable {

    final CyzsWebActivity activity;

    final String url;

    final HashMap params;

    CyzsImageCacheTask(CyzsWebActivity activity, String url, HashMap map) {
        this.activity = activity;
        this.url = url;
        this.params =map;
    }

    @Override
    public void run() {
        // Both the download and the cache file name use this transformed URL, not the original
        // one.
        final String urlNew = ImageLoadUtils.getImageUrl(url, 600, "webp");
        Bitmap bitmap = ImageUtils.loadBitmapByScheme(urlNew, 0, 0, AppSettings.backupApiBaseUrl);
        if (bitmap != null) {
            try {
                // The file name is the MD5 hex of the transformed URL, so the same image URL
                // always maps to the same file, and that file is overwritten on each run.
                String fileUrl = FileUtils.getImageCacheDir() + Md5Utils.md5Hex(urlNew);
                FileUtils.writeBitmapToFile(fileUrl, bitmap, 100, true);
                activity.runOnUiThread(new CyzsImageCachedUiTask(this, fileUrl));
            } catch (IOException e) {
                e.printStackTrace();
                ImageLoadUtils.showToast("文件读取异常");
                activity.runOnUiThread(new CyzsIoErrorTask(this));
            }
        } else {
            // A null bitmap means the load failed. No file is written.
            ImageLoadUtils.showResToast(2131231485);
            activity.runOnUiThread(new CyzsImageFailTask(this));
        }
    }


}
