/*
 * Broadcast receiver, held by the post detail activity, that reloads the thread after a reply
 * succeeds. It acts only on the reply-success action whose thread_id extra matches the activity's
 * threadId. It then resets the loader's paging state and loads page 1.
 */
package com.dralalio.app.android.ui.page.forum.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;

class ReplySuccessReceiver extends BroadcastReceiver {

    final ForumPostDetailActivity activity;

    ReplySuccessReceiver(ForumPostDetailActivity a) {
        activity = a;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("cyzs_reply_thread_success".equals(intent.getAction())) {
            String replyThreadId = intent.getStringExtra("thread_id");
            if (!TextUtils.isEmpty(replyThreadId) && replyThreadId.equals(activity.threadId)) {
                activity.reloadFlag = true;
                activity.replyJumpMode = false;
                // All state is reset before loadPage(1), so that load starts from a fresh cursor
                // and is treated as a first load.
                activity.loader.resetCursor();
                activity.loader.firstLoad = true;
                if (activity.loader.threadInfoParser.type == 1 && !activity.loader.threadInfoParser.isReplied) {
                    ImageLoadUtils.showResToast(R.string.reply_thread_success_tips);
                }
                activity.loadPage(1);
            }
        }
    }
}
