/*
 * Opens a post list for the page's user. When page.user.userId equals AppContext.userId it opens
 * the own-posts screen; otherwise it opens the screen that views another user's posts and passes
 * that user's id.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.forum.ForumMyPostListActivity;
import com.dralalio.app.android.ui.page.user.forum.ForumViewUserPostListActivity;

class PostListClickListener extends DebouncedClickListener {

    final PersonalPage page;

    PostListClickListener(PersonalPage page) {
        super();
        this.page = page;
    }

    @Override
    public void onDebouncedClick(View view) {
        // page.user.userId must be non-null here, because equals is called on it.
        if(this.page.user.userId.equals(AppContext.userId)) {
            ForumMyPostListActivity.start(this.page);
        } else {
            ForumViewUserPostListActivity.start(this.page, this.page.user.userId);
        }
    }
}
