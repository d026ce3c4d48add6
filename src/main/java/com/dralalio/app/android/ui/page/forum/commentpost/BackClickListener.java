/*
 * Click handler for the comment page's back button; each debounced click finishes the owning
 * activity.
 */
package com.dralalio.app.android.ui.page.forum.commentpost;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class BackClickListener extends DebouncedClickListener {
    final CommentPostListActivity activity;

    BackClickListener(CommentPostListActivity commentpostlistactivity) {
        super();
        activity = commentpostlistactivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.finish();
    }
}
