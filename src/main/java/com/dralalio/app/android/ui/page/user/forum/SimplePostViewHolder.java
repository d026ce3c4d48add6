/*
 * Row holder for SimplePostListAdapter, keeping the post view that bindItem fills and the owning
 * adapter.
 */
package com.dralalio.app.android.ui.page.user.forum;

import com.dralalio.app.android.ui.page.user.widget.UserForumPostItem;

class SimplePostViewHolder {

    UserForumPostItem itemView;

    final SimplePostListAdapter adapter;

    SimplePostViewHolder(SimplePostListAdapter adapter) {
        this.adapter = adapter;
    }
}
