/*
 * Worker-thread task that loads one sticker through StickerCache.loadSticker, using the
 * PriceRange's name as the path. It posts the result to a Handler with what 103, the bitmap in
 * obj, and the PriceRange under "sticker" in the data bundle.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dralalio.app.android.ui.page.forum.post.filter.model.PriceRange;

    class LoadStickerTask implements Runnable {
        final Handler handler;
        final PriceRange sticker;
        final StickerCache owner;

        LoadStickerTask(StickerCache owner, PriceRange sticker, Handler handler) {
            this.owner = owner;
            this.sticker = sticker;
            this.handler = handler;
        }

        @Override
        public void run() {
            // The bitmap is null when both the disk and network loads fail; the message is sent
            // anyway.
            Bitmap bitmap = owner.loadSticker(sticker.getName());
            Message message = Message.obtain();
            message.obj = bitmap;
            message.what = 103;
            Bundle bundle = new Bundle();
            bundle.putSerializable("sticker", sticker);
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }
