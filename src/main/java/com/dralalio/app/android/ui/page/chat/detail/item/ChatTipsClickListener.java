/*
 * Opens the link of one tip entry through the deep-link router when it is tapped. It uses the
 * ChatLink given at construction, not a whole chat, and takes its context from the tips layout's
 * getContext.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import android.view.View;

import com.dralalio.app.android.ui.page.chat.detail.model.ChatLink;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * @类名 ChatTipsClickListener
 */
class ChatTipsClickListener implements View.OnClickListener {

    final ChatTipsItemLay tipsLay;

    final ChatLink tipItem;

    ChatTipsClickListener(ChatTipsItemLay tipsLay, ChatLink tipItem) {
        this.tipsLay = tipsLay;
        this.tipItem = tipItem;
    }

    @Override
    public void onClick(View v) {
        DeepLinkRouter.openUri(tipItem.link, tipsLay.getContext(), true);
    }
}
