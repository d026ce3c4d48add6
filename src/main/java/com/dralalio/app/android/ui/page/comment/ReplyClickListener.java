/*
 * Debounced click handler for a comment's reply button. It first checks login through the
 * adapter's context, which must be a BaseActivity. It then records the row position and the
 * comment's userId as tags on the adapter's ListView. If the context implements
 * CommentActionListener, it also passes it a reply prefix built from the username.
 */
package com.dralalio.app.android.ui.page.comment;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.CommentActionListener;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.LogUtil;

class ReplyClickListener extends DebouncedClickListener {

    final CommentAdapter adapter;

    final int position;

    ReplyClickListener(CommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        // bindItem tags the button with its position, so an untagged button does nothing.
        if (v.getTag() == null) {
            return;
        }
        boolean loggedIn = ((BaseActivity) adapter.context).checkLogin("登录后才能评论哦~");
        if (loggedIn) {
            CYZSComment comment = (CYZSComment) adapter.getItem(position);
            LogUtil.debug("click replyBtn " + position);
            adapter.listView.setTag(R.id.reply_position_key, position);
            adapter.listView.setTag(R.id.reply_userId, comment.userId);

            if (adapter.context instanceof CommentActionListener) {
                ((CommentActionListener) adapter.context).onUrlAction("回复" + comment.username
                        + ":");
            }
        }
    }
}
