/*
 * On a click of the all tab while the refined flag is set, clears the flag, recolours both tabs
 * and moves the activity's pager to page 0.
 */
package com.dralalio.app.android.ui.page.forum.board;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class AllTabClickListener extends DebouncedClickListener {
    final ForumBoardActivity activity;
    AllTabClickListener(ForumBoardActivity activity){
        this.activity = activity;
    }
    @Override
    public void onDebouncedClick(View view) {
        if (activity.refined) {
            activity.setRefined(false);
            activity.viewPagerFragment.viewPager.setCurrentItem(0);
        }
    }
}
