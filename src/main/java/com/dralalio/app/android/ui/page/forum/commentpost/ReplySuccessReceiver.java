/*
 * Local broadcast receiver for successful reply posts. It schedules a list refresh only when the
 * broadcast's thread id matches the open thread.
 */
package com.dralalio.app.android.ui.page.forum.commentpost;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

class ReplySuccessReceiver extends BroadcastReceiver {
    final CommentPostListActivity activity;

    ReplySuccessReceiver(CommentPostListActivity commentpostlistactivity) {
        super();
        activity = commentpostlistactivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("cyzs_reply_thread_success".equals(intent.getAction())) {
            String s = intent.getStringExtra("thread_id");
            // An empty or missing thread id is ignored. On a match, the refresh runs 1500 ms later
            // on the main looper.
            if (!TextUtils.isEmpty(s) &&s.equals(activity.threadId)) {
                (new Handler(Looper.getMainLooper())).postDelayed(new RefreshDelayTask(this), 1500L);
            }
        }
    }
}
