/*
 * Runnable that tries to read a QR code from the image now shown in one page and stores the result
 * in the pager's recognizedCode, which the long-press menu checks before offering code
 * recognition. For a GIF only the first frame is scanned.
 */
package com.dralalio.app.android.ui.page.image.show;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.dralalio.app.android.utils.ImageUtils;
import com.dralalio.app.android.widget.TouchImageView;

import pl.droidsonroids.gif.GifDrawable;

class CacheBitmapTask implements Runnable {

    final ImageHandler handler;
    final ImageZoomViewerPager pager;
    final View view;
    final TouchImageView imageView;

    CacheBitmapTask(ImageHandler handler, ImageZoomViewerPager pager, View view, TouchImageView imageView) {
        this.handler = handler;
        this.pager = pager;
        this.view = view;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // Cleared first so a code from an earlier image does not remain when this image yields
        // nothing or has another drawable type.
        pager.recognizedCode = "";
        if (view.getTag().toString().endsWith("gif") && (imageView.getDrawable() instanceof GifDrawable)) {
            pager.recognizedCode = ImageUtils.decodeQrCodeFromBitmap(((GifDrawable) imageView.getDrawable()).seekToFrameAndGet(0));
        } else if (imageView.getDrawable() instanceof BitmapDrawable) {
            pager.recognizedCode = ImageUtils.decodeQrCodeFromBitmap(((BitmapDrawable) imageView.getDrawable()).getBitmap());
        }
    }
}
