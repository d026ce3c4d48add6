/*
 * Runs after a successful post to reload the first page of both board lists, and does nothing when
 * no pager fragment exists.
 */
package com.dralalio.app.android.ui.page.forum.board;

class RefreshFragmentsTask implements Runnable{
    final ForumBoardActivity activity;
    RefreshFragmentsTask(ForumBoardActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        if(activity.viewPagerFragment != null){
            activity.viewPagerFragment.refreshFragments();
        }
    }
}
