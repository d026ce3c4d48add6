/*
 * Image loading listener that puts a loaded material bitmap on the layout's background view and
 * clears it when loading fails.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class MaterialImageLoadListener implements ImageLoadingListener {
    final StyListCreateWorkLay layout;

    MaterialImageLoadListener(StyListCreateWorkLay styListCreateWorkLay) {
        layout = styListCreateWorkLay;
    }

    @Override
    public void onLoadingStarted(String s, View view) {

    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {
        // A failure clears the background to no image instead of keeping the previous one.
        layout.backgroundView.setImageBitmap(null);
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        // A null bitmap on completion keeps whatever background is already shown.
        if (bitmap != null) {
            layout.backgroundView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }
}
