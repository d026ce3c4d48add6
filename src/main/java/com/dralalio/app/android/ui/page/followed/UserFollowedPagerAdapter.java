/*
 * Feeds the followed activity's ViewPager with three pages. Position 0 gets a
 * UserFollowedFragment. Positions 1 and 2 get a UserFollowListFragment for the activity's userId,
 * with the flag false and true, in the same order as the follow and fans tab titles.
 */
package com.dralalio.app.android.ui.page.followed;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.fragment.UserFollowListFragment;

class UserFollowedPagerAdapter extends FragmentStatePagerAdapter {

    final UserFollowedActivity activity;

    public UserFollowedPagerAdapter(UserFollowedActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment;
        switch (position){
            case 0:
                fragment = UserFollowedFragment.factory.createFragment();
                break;
            case 1:
                fragment = UserFollowListFragment.newInstance(activity.userId, false);
                break;
            case 2:
                fragment = UserFollowListFragment.newInstance(activity.userId, true);
                break;
            default:
                // Not reached while getCount returns 3. A plain BaseFragment is returned here so
                // that getItem never yields null.
                fragment =  new BaseFragment();
        }
        return fragment;
    }

    @Override
    public Parcelable saveState() {
        // Returning null keeps the adapter's page state out of the saved instance state.
        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
