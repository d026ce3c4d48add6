/*
 * Click handler for one quick-reply row that puts the reply's name into the chat input.
 */
package com.dralalio.app.android.ui.page.chat.detail.more;

import android.view.View;

import com.dralalio.app.android.bean.CYZSQuickReply;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chat.detail.MessageBoardActivity;

class QuickReplyClickListener extends DebouncedClickListener {

    final QuickReplyItemLay owner;
    final CYZSQuickReply reply;

    QuickReplyClickListener(QuickReplyItemLay owner, CYZSQuickReply reply) {
        this.owner = owner;
        this.reply = reply;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Hosts other than MessageBoardActivity ignore the click. The reply is fixed when the
        // listener is created, so rebinding a row replaces the whole listener.
        if (owner.getContext() instanceof MessageBoardActivity) {
            ((MessageBoardActivity) owner.getContext()).setInputText(reply.name);
        }
    }
}
