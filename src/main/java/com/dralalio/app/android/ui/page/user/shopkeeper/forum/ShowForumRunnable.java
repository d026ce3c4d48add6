/*
 * Carries one parsed forum summary from UserForumCallback to the UI thread, where run hides the
 * loading indicator and passes the counts and lists to showUserForum. The lists are stored as raw
 * List, so their element types are not checked here; the argument order thread, collect, reply
 * matches showUserForum.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.forum;

import java.util.List;

class ShowForumRunnable implements Runnable {

    /**
     * Held only to reach its activity in run.
     */
    final UserForumCallback parent;
    final int threadCount;
    final int collectCount;
    final int replyCount;
    final List threads;
    final List collects;
    final List replies;

    ShowForumRunnable(UserForumCallback parent,
                      int threadCount,
                      int collectCount,
                      int replyCount,
                      List threads,
                      List collects,
                      List replies
    ) {
        this.parent = parent;
        this.threadCount = threadCount;
        this.collectCount = collectCount;
        this.replyCount = replyCount;
        this.threads = threads;
        this.collects = collects;
        this.replies = replies;
    }

    @Override
    public void run() {
        parent.activity.hideLoading();
        parent.activity.showUserForum(
                threadCount,
                collectCount,
                replyCount,
                threads,
                collects,
                replies
        );
    }
}
