/*
 * Turns the downloaded captcha bytes into four tile bitmaps for CaptchaLay. It clears the layout's
 * loading flag on every path so a later refresh can run. Empty or undecodable data routes to
 * showLoadError, and a request failure shows a toast.
 */
package com.dralalio.app.android.ui.page.captcha;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.apache.http.Header;

class CaptchaImageHandler extends AsyncHttpResponseHandler {


    final CaptchaLay layout;

    CaptchaImageHandler(CaptchaLay captchaLay) {
        layout = captchaLay;
    }

    @Override
    public void onSuccess(int i, Header[] headerArr, byte[] bArr) {

        // Cleared before any check, so even a bad image leaves the refresh button usable.
        layout.loading = false;

        if (bArr == null || bArr.length == 0) {
            layout.showLoadError();
            return;
        }

        Bitmap bmp = BitmapFactory.decodeByteArray(bArr, 0, bArr.length);

        if (bmp == null) {
            layout.showLoadError();
            return;
        }

        // The captcha image holds four tiles side by side
        int eachWidth = bmp.getWidth() / 4;
        int height = bmp.getHeight();

        // Tiles are cut left to right at x = 0, w, 2w, 3w with full height; for a 402 px wide
        // image w is 100 and the last 2 columns are dropped.
        Bitmap firstBitmap = Bitmap.createBitmap(bmp, 0, 0, eachWidth, height);
        Bitmap secondBitmap = Bitmap.createBitmap(bmp, eachWidth, 0, eachWidth, height);
        Bitmap thirdBitmap = Bitmap.createBitmap(bmp, eachWidth * 2, 0, eachWidth, height);
        Bitmap fourthBitmap = Bitmap.createBitmap(bmp, eachWidth * 3, 0, eachWidth, height);
        // The source is no longer needed once the four crops exist.
        bmp.recycle();

        // New images start unrotated, so every tile's quarter-turn count returns to 0.
        layout.resetImages();

        // ImageView updates must happen on the UI thread, so the bitmaps are handed over through
        // runOnUiThread.
        layout.activity.runOnUiThread(new SplitBitmapsRunnable(this, firstBitmap, secondBitmap, thirdBitmap, fourthBitmap));
    }

    @Override
    public void onFailure(int i, Header[] headerArr, byte[] bArr, Throwable th) {
        layout.loading = false;
        ImageLoadUtils.showResToast(R.string.captcha_load_failed);
        layout.activity.hideLoading();
    }
}
