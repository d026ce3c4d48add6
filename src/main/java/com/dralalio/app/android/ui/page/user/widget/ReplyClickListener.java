/*
 * Debounced click handler for a reply row. It opens ForumPostDetailActivity for the reply's
 * thread, passing the reply's own replyId as the third argument. reply.thread must be non-null,
 * which UserForumReplyItem's bind also needs.
 */
package com.dralalio.app.android.ui.page.user.widget;

import android.view.View;

import com.dralalio.app.android.bean.CYZSReply;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.detail.ForumPostDetailActivity;

/**
 * 版块回复帖子点击监听器
 */
class ReplyClickListener extends DebouncedClickListener {
    final UserForumReplyItem item;
    final CYZSReply reply;

    ReplyClickListener(UserForumReplyItem item, CYZSReply reply) {
        super();
        this.item = item;
        this.reply = reply;
    }

    @Override
    public void onDebouncedClick(View v) {
        ForumPostDetailActivity.start(item.getContext(),reply.thread.threadId,reply.replyId);
    }
}
