/*
 * Puts four captcha bitmaps into the captcha layout's four image views, then hides the activity's
 * loading indicator, so loading ends only after every image is set.
 */
package com.dralalio.app.android.ui.page.captcha;

import android.graphics.Bitmap;

/**
 * 设置显示的图
 */
class SetBitmapsRunnable implements Runnable {
    final CaptchaImageHandler owner;
    final Bitmap firstBitmap;
    final Bitmap secondBitmap;
    final Bitmap thirdBitmap;
    final Bitmap fourthBitmap;

    /**
     * Bitmaps pair with views by position, first to firstImage through fourth to fourthImage, so
     * the argument order decides which image appears where.
     */
    SetBitmapsRunnable(CaptchaImageHandler captchaImageHandler, Bitmap firstBitmap, Bitmap secondBitmap, Bitmap thirdBitmap, Bitmap fourthBitmap) {
        this.owner = captchaImageHandler;
        this.firstBitmap = firstBitmap;
        this.secondBitmap = secondBitmap;
        this.thirdBitmap = thirdBitmap;
        this.fourthBitmap = fourthBitmap;
    }

    @Override
    public void run() {
        owner.owner.firstImage.setImageBitmap(firstBitmap);
        owner.owner.secondImage.setImageBitmap(secondBitmap);
        owner.owner.thirdImage.setImageBitmap(thirdBitmap);
        owner.owner.fourthImage.setImageBitmap(fourthBitmap);

        owner.owner.activity.hideLoading();
    }
}
