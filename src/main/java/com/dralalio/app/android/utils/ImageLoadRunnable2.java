/*
 * Background task that turns an image URL and size into a webp request URL, decodes it to a
 * Bitmap, and reports the result to a Handler. On success the message carries the bitmap and, when
 * given, the extra arg in arg1; on failure an empty message is sent. ImageLoadUtils.loadImageAsync
 * runs it on the app thread pool.
 */
package com.dralalio.app.android.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.dralalio.app.android.AppSettings;

final class ImageLoadRunnable2 implements Runnable {
    final String url;
    final int size;
    final Integer arg;
    final Handler handler;

    ImageLoadRunnable2(String url, int size, Integer arg, Handler handler) {
        this.url = url;
        this.size = size;
        this.arg = arg;
        this.handler = handler;
    }

    @Override
    public void run() {
        String uri = ImageLoadUtils.getImageUrl(url, size, "webp");
        String imgUrl = uri;
        if (uri.contains("file://")) {
            imgUrl = uri.substring("file://".length(), uri.length());
        }
        Bitmap bitmap = ImageUtils.loadBitmapByScheme(imgUrl, 0, 0, AppSettings.backupApiBaseUrl);
        if (bitmap != null) {
            Message msg = Message.obtain();
            msg.obj = bitmap;
            if (arg != null) {
                msg.arg1 = arg;
            }
            // 103: image loaded, 102: loading failed
            msg.what = 103;
            handler.sendMessage(msg);
        } else {
            handler.sendEmptyMessage(102);
        }
    }
}
