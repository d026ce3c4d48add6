/*
 * A debounced click handler that opens CommentPostListActivity for the adapter's thread and reply.
 * It reads the context and both ids from the adapter only when the click fires, so it uses their
 * current values.
 */
package com.dralalio.app.android.ui.page.forum.detail;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.commentpost.CommentPostListActivity;

class LookAllReplyClickListener extends DebouncedClickListener {
    final ForumPostDetailAdapter adapter;

    LookAllReplyClickListener(ForumPostDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDebouncedClick(View v) {
        CommentPostListActivity.start(adapter.context, adapter.threadId, adapter.replyId, false);
    }
}
