package com.dralalio.app.android.ui.base.fragment;

import android.support.v4.view.ViewPager;

/**
 * Notifies the fragment of the selected page and the current scroll state.
 */
class ViewPagerPageListener implements ViewPager.OnPageChangeListener {
    final BaseViewPagerFragment fragment;

    ViewPagerPageListener(BaseViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        fragment.updatePage(position);
        fragment.onPageSwitched(position);

        // Read after the page is recorded: moving forward preloads ahead, moving back preloads
        // behind, and an unchanged page preloads nothing.
        if (fragment.isPreloadEnabled()) {
            switch (fragment.getScrollDirection()) {
                case 0:
                    fragment.preloadNext();
                    break;
                case 1:
                    fragment.preloadPrevious();
                    break;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
