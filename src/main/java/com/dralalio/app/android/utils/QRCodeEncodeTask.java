/*
 * Renders text to a QR code bitmap off the UI thread, then posts a QRCodeDisplayTask to the
 * activity's UI thread to show it. ZXing encodes the content as UTF-8 into a width by height
 * matrix, which is painted into an ARGB pixel array: onColor for set cells and offColor for the
 * rest. The first set cell gives the top-left corner of the code, and the bitmap is trimmed evenly
 * so that only margin pixels of border remain. Empty content does nothing, and any error is
 * printed and swallowed.
 */
package com.dralalio.app.android.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.Hashtable;

final class QRCodeEncodeTask implements Runnable {

    final String content;
    final int width;
    final int height;
    final int onColor;
    final int offColor;
    final int margin;
    final BaseActivity activity;
    final ImageView view;

    QRCodeEncodeTask(String content, int width, int height, int onColor, int offColor, int margin, BaseActivity activity, ImageView view) {
        this.content = content;
        this.width = width;
        this.height = height;
        this.onColor = onColor;
        this.offColor = offColor;
        this.margin = margin;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        try {
            long start = System.currentTimeMillis();
            // Empty or null content ends the task without a result, so the view keeps its old
            // image.
            if (!TextUtils.isEmpty(content)) {
                Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
                // UTF-8 lets non-ASCII text be encoded.
                hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
                BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
                int originX = 0;
                int originY = 0;
                int[] pixels = new int[width * height];
                boolean hasPoint = false;
                // The scan runs row by row, so the first set cell found is the topmost and then
                // leftmost one, which is the code's top-left corner.
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (matrix.get(x, y)) {
                            if (!hasPoint) {
                                LogUtil.debugFormat("createQRCode", "x y = " + x + " " + y);
                                originX = x;
                                originY = y;
                                hasPoint = true;
                            }
                            // The index y*width+x matches setPixels with a stride of width.
                            pixels[y * width + x] = onColor;
                        } else {
                            pixels[y * width + x] = offColor;
                        }
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                Bitmap finalBitmap = bitmap;
                // crop the white border down to the requested margin
                if (originX > margin) {
                    // Example: a 300x300 image whose code starts at 30,30 with a margin of 10
                    // gives x=y=20, so the crop is 260x260 starting at 20,20, removing 20 pixels
                    // from each side.
                    int x = originX - margin;
                    int y = originY - margin;
                    // This guard keeps the crop origin inside the bitmap when originY is smaller
                    // than the margin.
                    if (x >= 0 && y >=0) {
                        finalBitmap = Bitmap.createBitmap(bitmap, x, y, width - x * 2, height - y * 2);
                    }
                }
                // The full-size bitmap is freed only when cropping created a new one, so the
                // bitmap that will be displayed is never recycled.
                if (bitmap != finalBitmap) {
                    bitmap.recycle();
                }
                LogUtil.debug("encode qr code cost " + (System.currentTimeMillis() - start) + "ms");

                // The bitmap is handed to the UI thread because the ImageView may only be changed
                // there.
                activity.runOnUiThread(new QRCodeDisplayTask(QRCodeEncodeTask.this, finalBitmap, start));
            }
        } catch (Throwable error) {
            // Catching Throwable also stops errors such as running out of memory from ending the
            // pool thread.
            error.printStackTrace();
        }
    }
}
