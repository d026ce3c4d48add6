/*
 * Opens the comment list for the layout's post. It sends handler message 105 and then either
 * replaces an empty token with "0" or records a reply-click statistic. Finally it posts a
 * GOTO_COMMENT_PAGE event when CommentPostListActivity is on top, or sends a broadcast otherwise.
 */
package com.dralalio.app.android.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.event.AppEvent;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.commentpost.CommentPostListActivity;
import com.dralalio.app.android.utils.BroadcastSender;

import org.greenrobot.eventbus.EventBus;

class GotoCommentClickListener extends DebouncedClickListener {
    final PostProgressLayout layout;

    GotoCommentClickListener(PostProgressLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Without a thread id the click does nothing at all, not even message 105.
        if (TextUtils.isEmpty(layout.postBean.threadId)) {
            return;
        }
        // Removing any queued 105 first leaves a single 105 queued after this click.
        layout.handler.removeMessages(105);
        layout.handler.sendEmptyMessage(105);
        // The statistic is sent only when a token is already present; PostReplyCallback sets the
        // token from replyId after a successful reply.
        if (TextUtils.isEmpty(layout.token)) {
            layout.token = "0";
        } else {
            // 统计点击回复
            StatisticsController.getInstance(AppContext.baseContext).statClickSubType(176, 0, "", new StatReplyCallback(this));
        }
        Activity peekTopActivity = ActivityStack.getInstance().peekTopActivity();
        // A comment list already on top receives the event bus event; every other top activity
        // leads to the broadcast instead.
        if (peekTopActivity instanceof CommentPostListActivity) {
            AppEvent event = new AppEvent(EventType.GOTO_COMMENT_PAGE, null);
            EventBus.getDefault().post(event);
        } else {
            BroadcastSender.sendGotoCommentListPageBroadcast();
        }
    }
}
