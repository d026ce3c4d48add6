/*
 * Opens an order card's link through the deep-link router when tapped, using the order layout's
 * context and the chat captured when this listener was created.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import android.view.View;

import com.dralalio.app.android.bean.CYZSChat;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * 对于订单点击事件的处理
 */
class ChatOrderClickListener extends DebouncedClickListener {

    final ChatOrderItemLay orderLay;

    final CYZSChat chat;

    ChatOrderClickListener(ChatOrderItemLay orderLay, CYZSChat chat) {
        this.orderLay = orderLay;
        this.chat = chat;
    }

    @Override
    public void onDebouncedClick(View clickView) {
        // The order link is read from the captured chat, so a later rebind of the layout does not
        // redirect this listener.
        DeepLinkRouter.openUri(chat.chatOrder.link, orderLay.context, true);
    }
}
