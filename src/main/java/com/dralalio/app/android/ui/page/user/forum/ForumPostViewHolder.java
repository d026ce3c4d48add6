/*
 * Holds the UserForumPostItem widget of one post row, set by ForumPostAdapter.bindView, together
 * with the adapter that created it.
 */
package com.dralalio.app.android.ui.page.user.forum;

import com.dralalio.app.android.ui.page.user.widget.UserForumPostItem;

class ForumPostViewHolder {
    UserForumPostItem postItem;

    final ForumPostAdapter owner;
    ForumPostViewHolder(ForumPostAdapter owner){
        this.owner = owner;
    }
}
