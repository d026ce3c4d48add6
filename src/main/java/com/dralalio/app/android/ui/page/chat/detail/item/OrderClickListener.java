/*
 * Opens the order link of the chat captured at bind time through DeepLinkRouter. The listener is
 * attached only after chatOrder has been checked non-null, so the lookup always finds an order.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import android.view.View;

import com.dralalio.app.android.bean.CYZSChat;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class OrderClickListener extends DebouncedClickListener {

    final ChatOrderItemLay owner;
    final CYZSChat chat;

    OrderClickListener(ChatOrderItemLay owner, CYZSChat chat){
        this.owner = owner;
        this.chat = chat;
    }

    @Override
    public void onDebouncedClick(View v){
        DeepLinkRouter.openUri(chat.chatOrder.link, owner.context, true);
    }
}
