/*
 * Debounced click handler for a post's board label. It opens ForumBoardActivity for
 * post.board.boardId from the item's context. UserForumPostItem attaches it only when post.board
 * is non-null, which this click relies on.
 */
package com.dralalio.app.android.ui.page.user.widget;

import android.view.View;

import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.board.ForumBoardActivity;

/**
 * 版块点击监听器
 */
class PostBoardClickListener extends DebouncedClickListener{
    final UserForumPostItem item;
    final CYZSPost post;

    PostBoardClickListener(UserForumPostItem item, CYZSPost post) {
        this.item = item;
        this.post = post;
    }

    @Override
    public void onDebouncedClick(View v) {
        ForumBoardActivity.start(item.getContext(),post.board.boardId,false);
    }
}
