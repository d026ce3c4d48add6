/*
 * Supplies the issue detail pager with three list fragments. Each fragment is built for the
 * activity's issueId and a list type, registered with the activity as its listener, and cached in
 * activity.fragments by page position.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class IssuePagerAdapter extends FragmentStatePagerAdapter {

    final StyListIssueDetailActivity activity;

    public IssuePagerAdapter(StyListIssueDetailActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        // pages 1 and 2 show list types 2 and 1
        int type = position;
        switch (position) {
            case 2:
                type = 1;
                break;
            case 1:
                type = 2;
                break;
        }

        StyListIssueListFragment fragment = StyListIssueListFragment.newInstance(activity
                .issueId, type);

        // A null fragment is still returned, but it is neither given a listener nor cached.
        if (fragment != null) {
            fragment.setListener(activity);
            // The map is keyed by page position, not list type, so fragments.get(1) holds the type
            // 2 list.
            activity.fragments.put(position, fragment);
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the adapter hands no saved fragment states to the ViewPager when
        // the pager saves its own state.
        return null;
    }

}
