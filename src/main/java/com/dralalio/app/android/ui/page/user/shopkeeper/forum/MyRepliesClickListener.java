/*
 * Debounced click handler for the reply header, with the same choice as the post header: own reply
 * list for an empty id or the current user's id, otherwise the viewed user's reply list.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.forum;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.forum.ForumMyReplyListActivity;
import com.dralalio.app.android.ui.page.user.forum.ForumViewUserReplyListActivity;

class MyRepliesClickListener extends DebouncedClickListener {

    final ForumViewUserActivity activity;

    MyRepliesClickListener(ForumViewUserActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Checked before equals so that a null viewUserId never reaches it.
        if (TextUtils.isEmpty(activity.viewUserId)) {
            ForumMyReplyListActivity.start(activity);
        } else if (activity.viewUserId.equals(AppContext.userId)){
            ForumMyReplyListActivity.start(activity);
        } else {
            ForumViewUserReplyListActivity.start(activity,activity.viewUserId);
        }
    }
}
