package com.dralalio.app.android.ui.base.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

/**
 * Pager adapter that caches the created fragments by position.
 */
class TopViewPagerAdapter extends FragmentStatePagerAdapter {
    final BaseTopViewPagerFragment fragment;

    TopViewPagerAdapter(BaseTopViewPagerFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        fragment.updatePage(position);
        Fragment f = fragment.createFragment(position);
        // Caches only instances not already stored under any position, so one fragment is never
        // recorded twice.
        if (f != null && fragment.fragmentCache.indexOfValue((BaseFragment) f) == -1) {
            fragment.fragmentCache.put(position, (BaseFragment) f);
        }
        fragment.onPageChanged(position);
        return f;
    }

    @Override
    public int getCount() {
        return fragment.getPageCount();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // When isHeaderEnabled is false the page is kept cached and onItemRemoved is not called.
        // ViewPagerAdapter calls it either way.
        if (fragment.isHeaderEnabled()) {
            fragment.onItemRemoved(container, position, object);
            super.destroyItem(container, position, object);
            fragment.fragmentCache.remove(position);
        }
    }
}
