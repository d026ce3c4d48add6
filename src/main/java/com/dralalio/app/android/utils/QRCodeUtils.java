/*
 * Entry points for showing a QR code in an ImageView. Both methods queue a QRCodeEncodeTask on the
 * shared app thread pool and return at once; the plain form draws black modules on white. The
 * image appears later, once encoding finishes on the pool and the result is posted back to the
 * activity's UI thread.
 */
package com.dralalio.app.android.utils;

import android.graphics.Color;
import android.widget.ImageView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

public class QRCodeUtils {

    public static void showQRCode(BaseActivity baseActivity, ImageView imageView, String content, int width, int height, int margin) {
        showQRCodeWithColors(baseActivity, imageView,content, width, height,margin, Color.BLACK, Color.WHITE);
    }


    public static void showQRCodeWithColors(BaseActivity baseActivity, ImageView imageView, String content, int width, int height, int margin, int onColor, int offColor) {
        // The argument order here differs from the task constructor: the margin goes after the
        // colours there.
        AppContext.threadPoolExecutor.execute(new QRCodeEncodeTask(content, width, height,onColor,offColor,margin, baseActivity, imageView));

    }

}
