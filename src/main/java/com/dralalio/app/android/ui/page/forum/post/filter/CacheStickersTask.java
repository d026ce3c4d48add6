/*
 * Worker-thread task that walks a sticker list in order and loads each image through
 * StickerCache.loadSticker, filling its memory and disk caches.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

import com.dralalio.app.android.bean.CYZSSticker;

import java.util.List;

    class CacheStickersTask implements Runnable {
        final List stickers;
        final StickerCache owner;

        CacheStickersTask(StickerCache owner, List stickers) {
            this.owner = owner;
            this.stickers = stickers;
        }

        @Override
        public void run() {
            for (int i = 0; i < stickers.size(); i++) {
                owner.loadSticker(((CYZSSticker) stickers.get(i)).image);//缓存贴纸
            }
        }
    }
