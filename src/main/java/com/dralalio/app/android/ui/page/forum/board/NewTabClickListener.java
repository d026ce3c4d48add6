/*
 * Returns to the latest tab after a debounced tap. It acts only while the activity is on the
 * refined tab, updating the tabs and moving the pager to page 0.
 */
package com.dralalio.app.android.ui.page.forum.board;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class NewTabClickListener extends DebouncedClickListener {
    final ForumBoardActivity activity;

    NewTabClickListener(ForumBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (activity.isRefined) {
            activity.updateTabs(false);
            activity.pagerFragment.viewPager.setCurrentItem(0);
        }
    }
}
