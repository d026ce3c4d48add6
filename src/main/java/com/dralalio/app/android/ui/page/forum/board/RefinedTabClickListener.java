/*
 * On a click of the refined tab while the flag is clear, sets the flag, recolours both tabs and
 * moves the pager to page 1; clicks while the flag is already set do nothing.
 */
package com.dralalio.app.android.ui.page.forum.board;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class RefinedTabClickListener extends DebouncedClickListener {
    final ForumBoardActivity activity;
    RefinedTabClickListener(ForumBoardActivity activity){
        this.activity = activity;
    }
    @Override
    public void onDebouncedClick(View view) {
        if (!activity.refined) {
            activity.setRefined(true);
            activity.viewPagerFragment.viewPager.setCurrentItem(1);
        }
    }
}
