/*
 * Opens the post composer for the loaded board only when the board exists and checkLogin passes,
 * using request code 38, which ForumBoardActivity.onActivityResult matches before refreshing the
 * lists.
 */
package com.dralalio.app.android.ui.page.forum.board;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.post.PostActivity;

class PostClickListener extends DebouncedClickListener {
    final ForumBoardActivity activity;
    PostClickListener(ForumBoardActivity activity){
        this.activity = activity;
    }
    @Override
    public void onDebouncedClick(View v) {
        if (activity.board != null && activity.checkLogin()) {
            PostActivity.startPostForResult(activity, 1, activity.board, 38);
        }
    }
}
