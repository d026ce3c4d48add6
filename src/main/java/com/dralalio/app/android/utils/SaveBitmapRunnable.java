/*
 * Worker that writes a bitmap as a full-quality JPEG into the assistant cache folder under a
 * timestamp name, asks for a media scan, and reports to the Handler: what 1 with the file path
 * under "uri", or what 2 when the folder or the write fails.
 */
package com.dralalio.app.android.utils;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.FileNotFoundException;
import java.io.IOException;

final class SaveBitmapRunnable implements Runnable {
    final Handler handler;
    final Bitmap bitmap;
    final boolean recycle;

    SaveBitmapRunnable(Handler handler, Bitmap bitmap, boolean recycle) {
        this.handler = handler;
        this.bitmap = bitmap;
        this.recycle = recycle;
    }

    @Override
    public void run() {
        String fileName = null;

        try {
            fileName = FileUtils.getUserCacheImageDir() + FileUtils.createTimestampName() + ".jpg";
        } catch (FileNotFoundException e) {
            e.printStackTrace();

            if (handler != null) {
                handler.sendEmptyMessage(2);
            }
        }

        // fileName stays null when the folder could not be created, which skips the write; the
        // failure message has already been sent.
        if (fileName != null) {
            try {
                FileUtils.writeBitmapToFile(fileName, bitmap, 100, recycle);
                BroadcastSender.scanMediaFile(fileName);

                if (handler != null) {
                    Message message = Message.obtain();
                    message.what = 1;

                    Bundle data = new Bundle();
                    data.putString("uri", fileName);
                    message.setData(data);
                    // Handler delivers the message on its looper's thread, not on this worker
                    // thread.
                    handler.sendMessage(message);
                }
            } catch (IOException e) {
                e.printStackTrace();

                if (handler != null) {
                    handler.sendEmptyMessage(2);
                }
            }
        }
    }
}
