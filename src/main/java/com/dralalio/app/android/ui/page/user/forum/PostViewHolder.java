/*
 * Row holder for ForumPostListAdapter, holding the post view that bindItem fills and a back
 * reference to the adapter.
 */
package com.dralalio.app.android.ui.page.user.forum;

import com.dralalio.app.android.ui.page.user.widget.UserForumPostItem;

class PostViewHolder {

    UserForumPostItem itemView;

    final ForumPostListAdapter adapter;

    PostViewHolder(ForumPostListAdapter adapter) {
        this.adapter = adapter;
    }
}
