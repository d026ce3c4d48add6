/*
 * Opens the suit link of the chat captured at bind time through DeepLinkRouter, with the owner's
 * context. It is attached only when chatSuit is non-null.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import android.view.View;

import com.dralalio.app.android.bean.CYZSChat;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class SuitClickListener extends DebouncedClickListener {

    final ChatSuitItemLay owner;
    final CYZSChat chat;

    SuitClickListener(ChatSuitItemLay owner, CYZSChat chat){
        this.owner = owner;
        this.chat = chat;
    }

    @Override
    public void onDebouncedClick(View v){
        DeepLinkRouter.openUri(chat.chatSuit.link, owner.context, true);
    }
}
