/*
 * Starts PostActivity for a result with the current board after a debounced tap. This happens only
 * when a board has loaded and needLogin returns true.
 */
package com.dralalio.app.android.ui.page.forum.board;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.post.PostActivity;

class NewPostClickListener extends DebouncedClickListener {
    final ForumBoardActivity activity;

    NewPostClickListener(ForumBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (activity.board != null && activity.needLogin()) {
            PostActivity.startForResult(activity, 1, activity.board, 38);
        }
    }
}
