/*
 * Click handler for the bottom reply box on the comment page. A logged-out user sees a login
 * toast, and nForm is set to 2. If a reply upload is still showing progress, a dialog blocks a
 * second reply. A locked thread gets a toast. In all other cases the reply editor opens with the
 * thread title and id.
 */
package com.dralalio.app.android.ui.page.forum.commentpost;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.commentpost.model.CommentPostAdapterModel;
import com.dralalio.app.android.ui.page.forum.post.PostActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;

class ReplyClickListener extends DebouncedClickListener {
    final CommentPostListActivity activity;

    ReplyClickListener(CommentPostListActivity commentpostlistactivity) {
        super();
        activity = commentpostlistactivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        if(activity.checkLogin()) {
            // Checked before the lock state, so an ongoing upload blocks the editor even on an
            // unlocked thread.
            if (AppContext.instance.getPostProgressController().isReplyShown()) {
                ImageLoadUtils.createDialog(activity, 3, Integer.valueOf(R.drawable.ic_alert), null,
                        "您正在回帖,请稍后重试", null, "确定", null, new CancelPostListener(this));
            } else if (activity.dataModel != null) {
                // isLocked == 1 blocks replying; any other value opens the editor.
                if (((CommentPostAdapterModel) ((CommentPostLoader) activity.dataModel).dataModel).isLocked == 1)
                    ImageLoadUtils.showResToast(R.string.thread_locked);
                else
                    PostActivity.startReply(activity, 2, ((CommentPostAdapterModel) ((CommentPostLoader) activity.dataModel).dataModel).title, activity.threadId, "0", "0");
            }
        } else {
            AppContext.nForm = 2;
            ImageLoadUtils.showToast("登录后才能评论哦");
        }
    }
}
