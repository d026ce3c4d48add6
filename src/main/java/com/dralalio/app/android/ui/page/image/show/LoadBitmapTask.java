/*
 * Background task that scans a given bitmap for a QR code and stores the result in the pager's
 * recognizedCode. Null or recycled bitmaps are skipped and leave the previous value.
 */
package com.dralalio.app.android.ui.page.image.show;

import android.graphics.Bitmap;

import com.dralalio.app.android.utils.ImageUtils;

class LoadBitmapTask implements Runnable {

    final ImageZoomViewerPager pager;
    final Bitmap bitmap;

    LoadBitmapTask(ImageZoomViewerPager pager, Bitmap bitmap) {
        this.pager = pager;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (bitmap != null && !this.bitmap.isRecycled()) {
            pager.recognizedCode = ImageUtils.decodeQrCodeFromBitmap(Bitmap.createBitmap(bitmap));
        }
    }
}
