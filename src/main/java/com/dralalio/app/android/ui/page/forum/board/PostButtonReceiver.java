/*
 * Shows or hides the activity's post button when a local broadcast with the
 * cyzs_change_post_forum_btn action arrives.
 */
package com.dralalio.app.android.ui.page.forum.board;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dralalio.app.android.utils.LogUtil;

class PostButtonReceiver extends BroadcastReceiver {
    final ForumBoardActivity activity;
    PostButtonReceiver(ForumBoardActivity activity){
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        if("cyzs_change_post_forum_btn".equals(intent.getAction())){
            // A missing isShow extra counts as show.
            boolean show = intent.getBooleanExtra("isShow",true);
            LogUtil.debug("ForumBoardActivity 发帖按钮改变:"+ show);
            // Ignored until the board has loaded, so a broadcast that arrives before then leaves
            // the button as it was laid out.
            if (activity.postButton != null && activity.board != null) {
                activity.postButton.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }
    }
}
