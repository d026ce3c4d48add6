/*
 * Runnable that refreshes both board lists from the top through the pager fragment, if it exists.
 */
package com.dralalio.app.android.ui.page.forum.board;

class RefreshBoardRunnable implements Runnable {
    final ForumBoardActivity activity;

    RefreshBoardRunnable(ForumBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.pagerFragment != null) {
            activity.pagerFragment.initViews();
        }
    }
}
