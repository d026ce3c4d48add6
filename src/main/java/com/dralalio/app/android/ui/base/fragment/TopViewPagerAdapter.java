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
        fragment.prepareItem(position);
        Fragment f = fragment.createItem(position);
        // Caches only instances not already stored under any position, so one fragment is never
        // recorded twice.
        if (f != null && fragment.fragments.indexOfValue(f) == -1) {
            fragment.fragments.put(position, (BaseFragment) f);
        }
        fragment.onItemShown(position);
        return f;
    }

    @Override
    public int getCount() {
        return fragment.getItemCount();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // When canDestroyItem is false the page is kept cached and onDestroyItem is not called.
        // ViewPagerAdapter calls it either way.
        if (fragment.canDestroyItem()) {
            fragment.onDestroyItem(container, position, object);
            super.destroyItem(container, position, object);
            fragment.fragments.remove(position);
        }
    }
}
