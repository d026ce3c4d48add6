/*
 * Opens the zoomable image viewer for the picture in the item layout's current chat, passing the
 * tapped view along. A tap with no chat or no image bound does nothing.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import android.view.View;

import com.dralalio.app.android.ui.page.image.show.ImageZoomViewerPager;

/**
 * 点击图片事件处理器
 */
class ChatImageClickListener implements View.OnClickListener {

    final ChatBasicItemLay itemLay;

    ChatImageClickListener(ChatBasicItemLay itemLay) {
        this.itemLay = itemLay;
    }

    @Override
    public void onClick(View v) {
        if (itemLay.chat != null && itemLay.chat.image != null)
            ImageZoomViewerPager.startWithView(itemLay.context, itemLay.chat.image.link, v);
    }
}
