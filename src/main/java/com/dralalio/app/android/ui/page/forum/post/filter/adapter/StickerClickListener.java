/*
 * Routes a sticker tap to EditPhotoActivity.showSticker and, for real stickers, reports the choice
 * to StatisticsController.
 */
package com.dralalio.app.android.ui.page.forum.post.filter.adapter;

import android.view.View;

import com.dralalio.app.android.bean.CYZSSticker;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.post.filter.EditPhotoActivity;
import com.dralalio.app.android.ui.page.forum.post.filter.model.PriceRange;

class StickerClickListener extends DebouncedClickListener {
    final StickerAdapter adapter;
    final int position;
    final CYZSSticker sticker;

    StickerClickListener(StickerAdapter adapter, int position, CYZSSticker sticker) {
        this.adapter = adapter;
        this.position = position;
        this.sticker = sticker;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Position 0 is recognised by its index alone, not by the sticker's isEmpty flag. It
        // passes null to showSticker and sends no statistics. Every other position wraps the
        // sticker in a PriceRange and records a click with the sticker's id.
        if (position == 0) {
            ((EditPhotoActivity) adapter.context).showSticker((PriceRange) null);
        } else {
            // The sticker's image is passed to showSticker through the range's name field.
            PriceRange range = new PriceRange();
            range.setName(sticker.image);
            ((EditPhotoActivity) adapter.context).showSticker(range);
            //统计编辑图片贴纸点击次数
            StatisticsController.getInstance(adapter.context).statClickSubType(143, sticker.stickerId, "", new StickerStatCallback(this));
        }
    }
}
