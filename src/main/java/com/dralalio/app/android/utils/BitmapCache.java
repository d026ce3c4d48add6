/*
 * Lazily decodes one shared placeholder bitmap from a raw drawable resource and hands it out,
 * decoding again whenever the held bitmap is missing or recycled.
 */
package com.dralalio.app.android.utils;

import android.graphics.Bitmap;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;

public class BitmapCache {

    public static Bitmap placeholderBitmap = null;
    public static Bitmap defaultBitmap = null;
    public static Bitmap cachedBitmap = null;

    public static Bitmap getCachedBitmap() {
        // A recycled bitmap can no longer be drawn, so it is treated the same as none and
        // replaced.
        if (placeholderBitmap == null || placeholderBitmap.isRecycled()) {
            placeholderBitmap = ImageUtils.decodeRawResource(AppContext.baseContext, R.drawable.img_default);
        }
        return placeholderBitmap;
    }
}
