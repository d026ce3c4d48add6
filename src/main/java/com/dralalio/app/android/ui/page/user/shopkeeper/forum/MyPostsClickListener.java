/*
 * Debounced click handler for the post header: it opens the current user's own post list when the
 * viewed id is empty or equals AppContext.userId, otherwise that viewed user's post list.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.forum;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.forum.ForumMyPostListActivity;
import com.dralalio.app.android.ui.page.user.forum.ForumViewUserPostListActivity;

class MyPostsClickListener extends DebouncedClickListener {

    final ForumViewUserActivity activity;

    MyPostsClickListener(ForumViewUserActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The emptiness check comes first, so equals is never called on a null viewUserId.
        if (TextUtils.isEmpty(activity.viewUserId)) {
            ForumMyPostListActivity.start(activity);
        } else if (activity.viewUserId.equals(AppContext.userId)){
            ForumMyPostListActivity.start(activity);
        } else {
            ForumViewUserPostListActivity.start(activity,activity.viewUserId);
        }
    }
}
