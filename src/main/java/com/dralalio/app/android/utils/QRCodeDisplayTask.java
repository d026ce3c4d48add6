/*
 * Runs on the UI thread to put the finished QR bitmap into the owning encode task's ImageView,
 * then logs the total time since encoding began.
 */
package com.dralalio.app.android.utils;

import android.graphics.Bitmap;

class QRCodeDisplayTask implements Runnable {

    final QRCodeEncodeTask owner;
    final Bitmap bitmap;
    final long startTime;

    QRCodeDisplayTask(QRCodeEncodeTask owner, Bitmap bitmap, long startTime) {
        this.owner = owner;
        this.bitmap = bitmap;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        owner.view.setImageBitmap(bitmap);
        LogUtil.debug("set qr code cost " + (System.currentTimeMillis() - startTime) + "ms");
    }
}
