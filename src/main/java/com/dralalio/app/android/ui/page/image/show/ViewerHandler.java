package com.dralalio.app.android.ui.page.image.show;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.dralalio.app.android.utils.ImageLoadUtils;

import pl.droidsonroids.gif.GifDrawable;

import java.lang.ref.WeakReference;

/**
 * Drives the single-image viewer: 1001 starts loading imgPath, 103 shows the loaded image and 102
 * reports a failed load. Holds the viewer weakly; messages after it is gone are dropped.
 */
class ViewerHandler extends Handler {

    private final WeakReference<ImageZoomViewer> viewerRef;

    ViewerHandler(ImageZoomViewer viewer) {
        viewerRef = new WeakReference<>(viewer);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ImageZoomViewer viewer = viewerRef.get();
        if (viewer == null) {
            return;
        }
        switch (msg.what) {
            case 1001:
                // GIFs go to the GIF loader, like the pager's pages.
                if (viewer.imgPath.endsWith("gif")) {
                    ImageLoadUtils.loadImageGifAsync(viewer.imgPath, viewer.zoomImage, 600, null, viewer, this);
                } else {
                    ImageLoadUtils.loadImageAsync(viewer.imgPath, viewer.zoomImage, 600, null, viewer, this);
                }
                break;
            case 103:
                if (msg.obj instanceof Bitmap) {
                    viewer.zoomImage.setImageBitmap((Bitmap) msg.obj);
                } else if (msg.obj instanceof GifDrawable) {
                    viewer.zoomImage.setImageDrawable((GifDrawable) msg.obj);
                }
                viewer.hideLoading();
                break;
            case 102:
                ImageLoadUtils.showToast("获取图片失败");
                viewer.hideLoading();
                break;
            default:
        }
    }
}
