/*
 * Opens the link of the chat captured when the listener was attached, through DeepLinkRouter with
 * the owner's context. The listener is attached only when that link is non-empty.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import android.view.View;

import com.dralalio.app.android.bean.CYZSChat;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class LinkClickListener extends DebouncedClickListener {

    final ChatLinkItemLay owner;
    final CYZSChat chat;

    LinkClickListener(ChatLinkItemLay owner, CYZSChat chat){
        this.owner = owner;
        this.chat = chat;
    }

    @Override
    public void onDebouncedClick(View v){
        DeepLinkRouter.openUri(chat.link, owner.context, true);
    }
}
