/*
 * Handles the three local broadcast actions the detail activity registers for. A successful reply
 * to this thread resets the data source's cursor, may show a reminder toast and posts
 * DelayedReloadTask; a refresh request from a non-anonymous user posts DelayedRefreshTask. Both
 * tasks run a second later on the activity's messageHandler. The third action opens the comment
 * list.
 */
package com.dralalio.app.android.ui.page.forum.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.ForumPostDetailDataSource;
import com.dralalio.app.android.ui.page.forum.commentpost.CommentPostListActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;

class ForumPostDetailReceiver extends BroadcastReceiver {

    final ForumPostDetailActivity activity;

    ForumPostDetailReceiver(ForumPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("cyzs_reply_thread_success".equals(intent.getAction())) {
            String thread_id = intent.getStringExtra("thread_id");
            // An empty id or the id of another thread is ignored, so replies elsewhere leave this
            // page unchanged.
            if (!TextUtils.isEmpty(thread_id) && thread_id.equals(activity.threadId)) {
                ((ForumPostDetailDataSource) activity.dataModel).resetCursor();
                // This reads the thread info loaded before the reply, since the reload comes only
                // after the delay.
                if (((ForumPostDetailDataSource) activity.dataModel).threadInfo.type == 1 && !((ForumPostDetailDataSource) activity.dataModel).threadInfo.isReplied) {//如果是作品帖子并且已经被回复过是不显示弹出的
                    ImageLoadUtils.showResToast(R.string.text_work_need_reply);
                }
                activity.messageHandler.postDelayed(new DelayedReloadTask(this), 1000);
            }
        } else if ("cyzs_refresh_forum_page".equals(intent.getAction())) {
            if (!AppContext.isAnoymouseUser()) {
                activity.messageHandler.postDelayed(new DelayedRefreshTask(this), 1000);
            }
        } else if ("cyzs_goto_comment_list_page".equals(intent.getAction())) {
            // Passes on the reply_id extra this page was launched with.
            CommentPostListActivity.start(activity, activity.threadId, activity.getIntent().getStringExtra("reply_id"), false);
        }

    }
}
