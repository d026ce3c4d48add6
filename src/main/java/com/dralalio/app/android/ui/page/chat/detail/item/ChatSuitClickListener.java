package com.dralalio.app.android.ui.page.chat.detail.item;

import android.view.View;

import com.dralalio.app.android.bean.CYZSChat;
import com.dralalio.app.android.click.SafeClickListener;
import com.dralalio.app.android.utils.UriRouter;

/**
 * 对于套装点击事件的处理
 */
class ChatSuitClickListener extends SafeClickListener {

    final ChatSuitItemLay suitLay;

    final CYZSChat chat;

    ChatSuitClickListener(ChatSuitItemLay suitLay, CYZSChat chat) {
        this.suitLay = suitLay;
        this.chat = chat;
    }

    @Override
    public void onSafeClick(View clickView) {
        // Set only when chatSuit exists, and routes the chat captured at bind time.
        UriRouter.routeSimple(chat.chatSuit.link, suitLay.context, true);
    }
}
