/*
 * Handles the scroll-to-top button. It scrolls the current tab's list to position 0 and expands
 * the app bar. The app bar is expanded even when no fragment is registered for that tab.
 */
package com.dralalio.app.android.ui.page.icy.suits;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

//返回顶部
class ScrollTopClickListener extends DebouncedClickListener {
    final ICYSuitActivity activity;

    ScrollTopClickListener(ICYSuitActivity activity) {
        this.activity = activity;
    }

    @Override public void onDebouncedClick(View v) {
        ICYSuitSubFragment fragment = activity.pageFragments.get(activity.viewPager.getCurrentItem(),null);
        if(fragment!=null){
            fragment.scrollToTop();
        }
        activity.appBarLayout.setExpanded(true);
    }
}
