/*
 * Opens a link message's URI through the deep-link router when tapped, using the link layout's
 * context and the chat captured when this listener was created.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import android.view.View;

import com.dralalio.app.android.bean.CYZSChat;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * @类名 ChatLinkClickListener
 */
class ChatLinkClickListener extends DebouncedClickListener {

    final ChatLinkItemLay linkLay;

    final CYZSChat chat;

    ChatLinkClickListener(ChatLinkItemLay linkLay, CYZSChat chat) {
        this.linkLay = linkLay;
        this.chat = chat;
    }

    @Override
    public void onDebouncedClick(View clickView) {
        // The link is read from the captured chat, not the layout's current one.
        DeepLinkRouter.openUri(chat.link, linkLay.context, true);
    }
}
