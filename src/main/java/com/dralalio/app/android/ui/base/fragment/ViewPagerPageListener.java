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
        fragment.onPageChanged(position);
        fragment.prepareItem(position);

        // Read after the selection callbacks. Idle and dragging each get a hook, while settling
        // gets neither.
        switch (fragment.getScrollState()) {
            case ViewPager.SCROLL_STATE_IDLE:
                fragment.onPageIdle();
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                fragment.onPageDragging();
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
