/*
 * Background task for FileUtils.loadImageAsync: it loads the image at the WebP URL built from path
 * and size, then hands the bitmap to FileUtils.saveBitmapAsync, which reports to handler.
 */
package com.dralalio.app.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class ImageLoadRunnable implements Runnable {
    final Context context;
    final Handler handler;
    final int size;
    final String path;

    ImageLoadRunnable(String path, int size, Context context, Handler handler) {
        this.path = path;
        this.size = size;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void run() {
        Bitmap bitmap = ImageUtils.loadBitmapDefault(ImageLoadUtils.getWebpUrl(path, size), 0, 0);
        if (bitmap != null) {
            FileUtils.saveBitmapAsync(context, bitmap, handler);
        } else {
            // handler is used without a null check; loadImageAsync only creates this task when it
            // has one.
            Message message = Message.obtain();
            message.what = 2;
            handler.sendMessage(message);
        }
    }
}
