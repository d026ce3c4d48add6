/*
 * Runs off the main thread. It captures the GPU-rendered image of the photo at position and posts
 * it to the activity handler as message 1002, with the flags that tell the handler where to go
 * next.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterItem;

/**
 * 截取当前编辑结果并通知Handler切换图片
 */
class BitmapLoadRunnable implements Runnable {

    final EditPhotoActivity activity;
    final int position;
    final boolean isFinish;
    final int newPosition;

    BitmapLoadRunnable(EditPhotoActivity activity, int position, boolean isFinish, int newPosition) {
        this.activity = activity;
        this.position = position;
        this.isFinish = isFinish;
        this.newPosition = newPosition;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        // -1 means no photo is selected, so the bitmap stays null and the handler skips saving.
        if (position != -1) {
            FilterItem item = activity.photos.get(position);
            // Unchanged photos are not captured either, and their null bitmap turns 1002 straight
            // into 1004.
            if (item.hasChanges()) {
                try {
                    ViewGroup.LayoutParams layoutParams = activity.previewImage.getLayoutParams();
                    // The capture size is the preview ImageView's layout width and height, the
                    // same view that later shows this bitmap.
                    bitmap = activity.gpuImageView.capture(layoutParams.width, layoutParams.height);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // srcPosition is the photo just handled and newPosition the photo to show next. An
        // interrupted capture also arrives here as a null bitmap.
        Message msg = activity.handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFinish", isFinish);
        bundle.putInt("srcPosition", position);
        bundle.putInt("newPosition", newPosition);
        msg.setData(bundle);
        msg.obj = bitmap;
        msg.what = 1002;
        activity.handler.sendMessage(msg);
    }
}
