package com.dralalio.app.android.ui.base.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

/**
 * Pager adapter that caches the created fragments by position.
 */
class ViewPagerAdapter extends FragmentStatePagerAdapter {
    final BaseViewPagerFragment fragment;

    ViewPagerAdapter(BaseViewPagerFragment fragment, FragmentManager fm) {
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
        // Always called, even when canDestroyItem keeps the page alive and cached.
        // TopViewPagerAdapter skips it in that case.
        fragment.onDestroyItem(container, position, object);
        if (fragment.canDestroyItem()) {
            super.destroyItem(container, position, object);
            fragment.fragments.remove(position);
        }
    }
}
