/*
 * Supplies the pages of the collection screen, handing fragment creation and page titles to
 * MyCollectActivity by position.
 */
package com.dralalio.app.android.ui.page.user.collect;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class MyCollectPagerAdapter extends FragmentStatePagerAdapter {
    final MyCollectActivity activity;

    MyCollectPagerAdapter(MyCollectActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fr = activity.createFragment(position);
        return fr;
    }

    @Override
    public int getCount() {
        // Fixed at six pages, independent of how many tab types were loaded.
        return 6;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.getTabTitle(position);
    }

    @Override
    public Parcelable saveState() {
        // Returning null means no fragment state is kept by the adapter, so pages come back
        // through getItem after recreation.
        return null;
    }
}
