/*
 * Builds one ICYSuitSubFragment per entry in tabTitles, or one "全部" page when there are none. Each
 * page is registered in the activity's pageFragments and gets the activity as its scroll listener.
 * Returning null from saveState means the adapter saves nothing for later restore.
 */
package com.dralalio.app.android.ui.page.icy.suits;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dralalio.app.android.ui.base.fragment.BaseFragment;

class SuitPagerAdapter extends FragmentStatePagerAdapter {
    final ICYSuitActivity activity;

    public SuitPagerAdapter(ICYSuitActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        ICYSuitSubFragment page;
        String title="全部";
        // Guards the single page shown when tabTitles is empty, because getCount still returns 1.
        if(position < activity.tabTitles.size()) {
            title = activity.tabTitles.get(position);
        }
        page = ICYSuitSubFragment.newInstance(activity.userId, title);
        BaseFragment result = page;
        if(result != null) {
            page.setScrollListener(activity);
            activity.pageFragments.put(position, page);
        } else {
            // Stands in when newInstance returns null for an empty userId. It is not put in
            // pageFragments.
            result = new BaseFragment();
        }
        return result;
    }

    @Override public int getCount() {
        return activity.tabTitles.size() > 0 ? activity.tabTitles.size() : 1;
    }

    @Override public Parcelable saveState() {
        return null;
    }
}
