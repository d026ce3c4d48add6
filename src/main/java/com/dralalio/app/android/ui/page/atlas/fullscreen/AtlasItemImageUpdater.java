/*
 * Runnable that scans the item's displayed image for a QR code and stores the decoded text in the
 * fragment's codeUrl. The long-press dialog and the link callback read that value.
 */
package com.dralalio.app.android.ui.page.atlas.fullscreen;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.dralalio.app.android.utils.ImageUtils;

import pl.droidsonroids.gif.GifDrawable;

class AtlasItemImageUpdater implements Runnable {

    final AtlasItemFragment fragment;

    AtlasItemImageUpdater(AtlasItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Reset first so that a drawable that is not a bitmap leaves codeUrl empty rather than
        // stale.
        fragment.codeUrl = "";
        if (fragment.imageUrl.endsWith("gif")) {
            // A URL ending in "gif" is assumed to be shown as a GifDrawable, and frame 0 is
            // decoded.
            Bitmap bitmap = ((GifDrawable) fragment.imageView.getDrawable()).seekToFrameAndGet(0);
            fragment.codeUrl = ImageUtils.decodeQrCodeFromBitmap(bitmap);
        } else if (fragment.imageView.getDrawable() instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) fragment.imageView.getDrawable()).getBitmap();
            fragment.codeUrl = ImageUtils.decodeQrCodeFromBitmap(bitmap);
        }
    }
}
