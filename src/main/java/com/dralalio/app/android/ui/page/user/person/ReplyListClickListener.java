/*
 * Opens a reply list for the page's user. When page.user.userId equals AppContext.userId it opens
 * the own-replies screen; otherwise it opens the screen that views another user's replies and
 * passes that user's id.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.forum.ForumMyReplyListActivity;
import com.dralalio.app.android.ui.page.user.forum.ForumViewUserReplyListActivity;

class ReplyListClickListener extends DebouncedClickListener {

    final PersonalPage page;

    ReplyListClickListener(PersonalPage page) {
        super();
        this.page = page;
    }

    @Override
    public void onDebouncedClick(View view) {
        // page.user.userId must be non-null here, because equals is called on it.
        if(this.page.user.userId.equals(AppContext.userId)) {
            ForumMyReplyListActivity.start(this.page);
        } else {
            ForumViewUserReplyListActivity.start(this.page, this.page.user.userId);
        }
    }
}
