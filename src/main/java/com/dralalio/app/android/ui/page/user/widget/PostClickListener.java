/*
 * Debounced click handler for a whole post row. It opens ForumPostDetailActivity for the post's
 * threadId, passing "0" as the third argument, from the context of the UserForumPostItem it was
 * made for.
 */
package com.dralalio.app.android.ui.page.user.widget;

import android.view.View;

import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.detail.ForumPostDetailActivity;

/**
 * 帖子点击监听类
 */
class PostClickListener extends DebouncedClickListener {
    final UserForumPostItem item;
    final CYZSPost post;

    PostClickListener(UserForumPostItem item, CYZSPost post) {
        super();
        this.item = item;
        this.post = post;
    }

    @Override
    public void onDebouncedClick(View v) {
        ForumPostDetailActivity.start(item.getContext(), post.threadId, "0");
    }
}
