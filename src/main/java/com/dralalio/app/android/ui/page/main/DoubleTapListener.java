/*
 * Gesture callback that, on a double tap, finds the fragment shown for the current tab and asks it
 * to reset: the home fragment gets onDone, the market one reloads, discovery scrolls to top and
 * refreshes, and the mine page resets its scroll.
 */
package com.dralalio.app.android.ui.page.main;

import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.DiscoveryFragment;
import com.dralalio.app.android.ui.page.main.tab.home.HomePageTabFragment;
import com.dralalio.app.android.ui.page.main.tab.market.MarketTabFragment;
import com.dralalio.app.android.ui.page.user.home.MinePageFragment;

/**
 * 双击当前Tab
 */
class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    final MainActivity mainActivity;

    DoubleTapListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // The lookup uses the current tab tag as the fragment tag; a null result or any other
        // fragment type matches no branch, so nothing is reset.
        Fragment fragment = mainActivity.getSupportFragmentManager().findFragmentByTag(mainActivity.tabHost.getCurrentTabTag());
        if (fragment instanceof HomePageTabFragment) {
            ((HomePageTabFragment) fragment).onDone();
        } else if (fragment instanceof MarketTabFragment) {
            ((MarketTabFragment) fragment).reload();
        } else if (fragment instanceof DiscoveryFragment) {
            ((DiscoveryFragment) fragment).scrollToTopAndRefresh();
        } else if (fragment instanceof MinePageFragment) {
            ((MinePageFragment) fragment).resetScroll();
        }

        // SimpleOnGestureListener's default returns false, so the double tap is not reported as
        // consumed.
        return super.onDoubleTap(e);
    }
}
