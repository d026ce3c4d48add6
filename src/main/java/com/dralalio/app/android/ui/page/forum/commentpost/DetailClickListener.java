/*
 * Click handler for the thread detail link on the comment page, shown only when showEnter is set.
 */
package com.dralalio.app.android.ui.page.forum.commentpost;

import android.view.View;

import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.detail.ForumPostDetailActivity;

class DetailClickListener extends DebouncedClickListener {
    final CommentPostListActivity activity;

    DetailClickListener(CommentPostListActivity commentpostlistactivity) {
        super();
        activity = commentpostlistactivity;
    }

    @Override
    public void onDebouncedClick(View view) {

        // If the previous activity on the stack is already the thread detail, finishing returns to
        // it; otherwise a new detail page opens with "0".
        if (ActivityStack.getInstance().getPreviousActivity() instanceof ForumPostDetailActivity)
            activity.finish();
        else
            ForumPostDetailActivity.start(activity, activity.threadId, "0");
    }
}
