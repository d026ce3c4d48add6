/*
 * Row holder for ReplyListAdapter: the reply view that bindItem fills, plus a back reference to
 * the adapter.
 */
package com.dralalio.app.android.ui.page.user.forum;

import com.dralalio.app.android.ui.page.user.widget.UserForumReplyItem;

class ReplyViewHolder {

    UserForumReplyItem itemView;

    final ReplyListAdapter adapter;

    ReplyViewHolder(ReplyListAdapter adapter) {
        this.adapter = adapter;
    }
}
