/*
 * Image loader callback that puts the loaded picture into the create-work layout's backgroundView.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 图片加载监听
 */
class PreviewImageLoadListener implements ImageLoadingListener {

    final StyListCreateWorkLay lay;

    PreviewImageLoadListener(StyListCreateWorkLay lay) {
        this.lay = lay;
    }

    @Override
    public void onLoadingStarted(String imageUri, View loadingView) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View loadingView, FailReason failReason) {
        // A failed load clears the background, so no earlier image stays on screen.
        lay.backgroundView.setImageBitmap(null);
    }

    @Override
    public void onLoadingComplete(String imageUri, View loadingView, Bitmap bitmap) {
        // A null bitmap leaves the current image unchanged. Start and cancel events are ignored.
        if (bitmap != null)
            lay.backgroundView.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View loadingView) {

    }

}
