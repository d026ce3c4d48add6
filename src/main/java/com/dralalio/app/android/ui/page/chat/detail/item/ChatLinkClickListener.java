package com.dralalio.app.android.ui.page.chat.detail.item;

import android.view.View;

import com.dralalio.app.android.bean.CYZSChat;
import com.dralalio.app.android.click.SafeClickListener;
import com.dralalio.app.android.utils.UriRouter;

/**
 * @类名 ChatLinkClickListener
 */
class ChatLinkClickListener extends SafeClickListener {

    final ChatLinkItemLay linkLay;

    final CYZSChat chat;

    ChatLinkClickListener(ChatLinkItemLay linkLay, CYZSChat chat) {
        this.linkLay = linkLay;
        this.chat = chat;
    }

    @Override
    public void onSafeClick(View clickView) {
        // Set only when link is non-empty, and routes the chat captured at bind time.
        UriRouter.routeSimple(chat.link, linkLay.context, true);
    }
}
