/*
 * Runs on the UI thread to put the four cropped bitmaps into the tiles of the handler's layout in
 * order. It then hides the loading indicator that refresh showed.
 */
package com.dralalio.app.android.ui.page.captcha;

import android.graphics.Bitmap;

class SplitBitmapsRunnable implements Runnable {

    final Bitmap fourthBitmap;
    final Bitmap thirdBitmap;
    final CaptchaImageHandler owner;
    final Bitmap firstBitmap;
    final Bitmap secondBitmap;

    SplitBitmapsRunnable(CaptchaImageHandler captchaImageHandler, Bitmap firstBitmap, Bitmap secondBitmap, Bitmap thirdBitmap, Bitmap fourthBitmap) {
        owner = captchaImageHandler;
        this.firstBitmap = firstBitmap;
        this.secondBitmap = secondBitmap;
        this.thirdBitmap = thirdBitmap;
        this.fourthBitmap = fourthBitmap;
    }

    @Override
    public void run() {
        owner.layout.firstImage.setImageBitmap(firstBitmap);
        owner.layout.secondImage.setImageBitmap(secondBitmap);
        owner.layout.thirdImage.setImageBitmap(thirdBitmap);
        owner.layout.fourthImage.setImageBitmap(fourthBitmap);
        owner.layout.activity.hideLoading();
    }
}
