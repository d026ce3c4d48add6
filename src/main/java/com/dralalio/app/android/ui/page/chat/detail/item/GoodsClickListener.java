/*
 * Opens the goods link of the chat captured at bind time through DeepLinkRouter, with the owner
 * supplying only the context. chatGoods is non-null because the listener is attached only after
 * that check.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import android.view.View;

import com.dralalio.app.android.bean.CYZSChat;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class GoodsClickListener extends DebouncedClickListener {

    final ChatGoodsItemLay owner;
    final CYZSChat chat;

    GoodsClickListener(ChatGoodsItemLay owner, CYZSChat chat){
        this.owner = owner;
        this.chat = chat;
    }

    @Override
    public void onDebouncedClick(View v){
        DeepLinkRouter.openUri(chat.chatGoods.link, owner.context, true);
    }
}
