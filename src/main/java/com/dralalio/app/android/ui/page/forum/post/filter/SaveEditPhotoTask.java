/*
 * Worker-thread task that saves an edited photo and its thumbnail through
 * StickerCache.saveEditPhoto and reports the outcome to its EditPhotoHandler. It sends what 1005
 * on failure, or 1003 followed by 1004 on success, each message carrying the same extras bundle.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;

/**
 * 保存修改得到的图片
 */

class SaveEditPhotoTask implements Runnable {

    final Bitmap sourceBitmap;
    final Bitmap thumbBitmap;
    final int index;
    final Bundle extras;
    final EditPhotoHandler owner;

    SaveEditPhotoTask(EditPhotoHandler owner, Bitmap sourceBitmap, Bitmap thumbBitmap, int index, Bundle extras) {
        this.owner = owner;
        this.sourceBitmap = sourceBitmap;
        this.thumbBitmap = thumbBitmap;
        this.index = index;
        this.extras = extras;
    }

    @Override
    public void run() {

        // saveEditPhoto recycles the source and thumbnail bitmaps whatever the outcome, so neither
        // can be used after this task runs.
        if (!StickerCache.getInstance().saveEditPhoto(sourceBitmap, thumbBitmap, owner.activity.currentBitmap, owner.activity.photos.get(index), owner.activity.photoCachePath)) {
            Message message = Message.obtain();
            message.setData(extras);
            message.what = 1005;
            owner.sendMessage(message);
        } else {
            Message message = Message.obtain();
            message.setData(extras);
            message.what = 1003;
            owner.sendMessage(message);
            // A new Message is needed because a Message already sent cannot be sent again.
            message = Message.obtain();
            message.setData(extras);
            message.what = 1004;
            owner.sendMessage(message);
        }
    }
}
