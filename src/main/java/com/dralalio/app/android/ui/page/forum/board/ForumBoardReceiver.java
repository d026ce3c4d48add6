/*
 * Listens for the "cyzs_change_post_forum_btn" action and shows or hides the activity's send
 * button from the boolean extra isShow, which defaults to true. Other actions are ignored, and
 * nothing changes until the activity has both sendButton and board.
 */
package com.dralalio.app.android.ui.page.forum.board;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dralalio.app.android.utils.LogUtil;

class ForumBoardReceiver extends BroadcastReceiver {
    final ForumBoardActivity activity;

    ForumBoardReceiver(ForumBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("cyzs_change_post_forum_btn".equals(intent.getAction())) {
            boolean isShow = intent.getBooleanExtra("isShow", true);
            LogUtil.debug("ForumBoardActivity 发帖按钮改变:" + isShow);
            if (activity.sendButton != null && activity.board != null) {
                activity.sendButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        }
    }
}
