/*
 * Supplies the two pages of the footprint pager, TrackSuitFragment at position 0 and
 * TrackGoodsFragment at position 1, each built for the user id held by the owning activity.
 */
package com.dralalio.app.android.ui.page.user.track;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dralalio.app.android.ui.base.fragment.more.BaseRecyclerFragment;
import com.dralalio.app.android.ui.page.user.track.goods.TrackGoodsFragment;
import com.dralalio.app.android.ui.page.user.track.suit.TrackSuitFragment;

class TrackPagerAdapter extends FragmentPagerAdapter {
    final UserTrackActivity activity;

    TrackPagerAdapter(UserTrackActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        BaseRecyclerFragment fragment = null;
        // Reads activity.viewUserId when a page is created, so the activity must have read its
        // intent first; FragmentPagerAdapter calls this only when no fragment for the position is
        // already attached.
        switch (position) {
            case 0:
                fragment = TrackSuitFragment.newInstance(activity.viewUserId);
                break;
            case 1:
                fragment = TrackGoodsFragment.newInstance(activity.viewUserId);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
