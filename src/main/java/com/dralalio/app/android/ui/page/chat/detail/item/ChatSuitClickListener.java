/*
 * Opens a suit card's link through the deep-link router when tapped, using the suit layout's
 * context and the chat captured when this listener was created.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import android.view.View;

import com.dralalio.app.android.bean.CYZSChat;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * 对于套装点击事件的处理
 */
class ChatSuitClickListener extends DebouncedClickListener {

    final ChatSuitItemLay suitLay;

    final CYZSChat chat;

    ChatSuitClickListener(ChatSuitItemLay suitLay, CYZSChat chat) {
        this.suitLay = suitLay;
        this.chat = chat;
    }

    @Override
    public void onDebouncedClick(View clickView) {
        // The suit link is read from the captured chat, so a later rebind of the layout does not
        // redirect this listener.
        DeepLinkRouter.openUri(chat.chatSuit.link, suitLay.context, true);
    }
}
