/*
 * Row holder for SimpleReplyListAdapter, keeping the reply view that bindItem fills and the owning
 * adapter.
 */
package com.dralalio.app.android.ui.page.user.forum;

import com.dralalio.app.android.ui.page.user.widget.UserForumReplyItem;

class SimpleReplyViewHolder {

    UserForumReplyItem itemView;

    final SimpleReplyListAdapter adapter;

    SimpleReplyViewHolder(SimpleReplyListAdapter adapter) {
        this.adapter = adapter;
    }
}
