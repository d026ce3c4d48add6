/*
 * Opens the goods link through the deep-link router when a goods card is tapped, using the goods
 * layout's context and the chat captured when this listener was created.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import android.view.View;

import com.dralalio.app.android.bean.CYZSChat;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * 对于商品点击事件的处理
 */
class ChatGoodsClickListener extends DebouncedClickListener {

    final ChatGoodsItemLay goodsLay;

    final CYZSChat chat;

    ChatGoodsClickListener(ChatGoodsItemLay goodsLay, CYZSChat chat) {
        this.goodsLay = goodsLay;
        this.chat = chat;
    }

    @Override
    public void onDebouncedClick(View clickView) {
        // The link comes from the captured chat, so rebinding the layout later does not change
        // where this listener goes.
        DeepLinkRouter.openUri(chat.chatGoods.link, goodsLay.context, true);
    }
}
