/*
 * Feeds the personal page's view pager. In list mode it creates one list fragment per tab from the
 * tab's id and the user id, and stores each in the activity's fragments map under its position. In
 * suits mode the pager has a single suits fragment. saveState returns null, so the adapter keeps
 * no fragment state.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dralalio.app.android.bean.CYZSPagerTab;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;

import java.util.List;

class PersonalPagerAdapter extends FragmentStatePagerAdapter {

    private List<CYZSPagerTab> tabs;
    private boolean showSuits;
    private String userId;
    final PersonalPageActivity activity;

    /**
     * The raw tabs list is read as CYZSPagerTab elements in getItem.
     */
    public PersonalPagerAdapter(final PersonalPageActivity activity,
                                FragmentManager fm, List tabs, String userId, boolean showSuits) {
        super(fm);
        this.activity = activity;

        this.tabs = tabs;
        this.userId = userId;
        this.showSuits = showSuits;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        if (!showSuits) {
            fragment = PersonalPageListFragment.newInstance(tabs.get(position).tabId, userId);
            if (fragment != null) {
                activity.fragments.put(position, fragment);
            }
        } else {
            fragment = PersonalSuitsListFragment.newInstance(userId);
        }
        return fragment == null ? new BaseFragment() : fragment;
    }

    @Override
    public int getCount() {
        // Suits mode always has one page; in list mode a null tab list gives zero pages.
        return showSuits ? 1 : (tabs == null ? 0 : tabs.size());
    }

    @Override
    public Parcelable saveState() {
        return null;
    }


}
