package com.dralalio.app.android.ui.page.captcha;

import android.graphics.Bitmap;

/**
 * Runs on the UI thread, placing the four slices into the tiles in order.
 */
class SplitBitmapsRunnable implements Runnable {

    final Bitmap fourthBitmap;
    final Bitmap thirdBitmap;
    final CaptchaImageHandler owner;
    final Bitmap firstBitmap;
    final Bitmap secondBitmap;

    SplitBitmapsRunnable(CaptchaImageHandler captchaImageHandler, Bitmap bitmap, Bitmap bitmap2, Bitmap bitmap3, Bitmap bitmap4) {
        owner = captchaImageHandler;
        firstBitmap = bitmap;
        secondBitmap = bitmap2;
        thirdBitmap = bitmap3;
        fourthBitmap = bitmap4;
    }

    @Override
    public void run() {
        owner.layout.firstImage.setImageBitmap(firstBitmap);
        owner.layout.secondImage.setImageBitmap(secondBitmap);
        owner.layout.thirdImage.setImageBitmap(thirdBitmap);
        owner.layout.fourthImage.setImageBitmap(fourthBitmap);
        // Loading is hidden only after all four images are set.
        owner.layout.activity.hideLoading();
    }
}
