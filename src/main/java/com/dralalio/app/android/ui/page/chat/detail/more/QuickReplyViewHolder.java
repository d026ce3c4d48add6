/*
 * Holder kept in a quick-reply row's tag that casts the row to QuickReplyItemLay once and forwards
 * each bind to it.
 */
package com.dralalio.app.android.ui.page.chat.detail.more;

import android.view.View;

import com.dralalio.app.android.bean.CYZSQuickReply;

class QuickReplyViewHolder {

    final QuickReplyAdapter adapter;

    public QuickReplyItemLay itemView;

    public QuickReplyViewHolder(QuickReplyAdapter adapter, View view) {
        this.adapter = adapter;
        itemView = (QuickReplyItemLay) view;
    }

    public void bind(CYZSQuickReply reply) {
        itemView.bindReply(reply);
    }
}
