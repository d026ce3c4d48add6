/*
 * Supplies the personal page's pager with its fragments. In tab mode, each position gets a
 * PersonalTabFragment for that tab's id and the user id, and the fragment is recorded in the
 * activity's fragments under that position. In single mode there is just one page, a WorkFragment
 * for the user, which is not recorded.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dralalio.app.android.bean.CYZSPagerTab;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;

import java.util.List;

/**
 * 个人页面 Tab 切换 Adapter
 */
class TabPagerAdapter extends FragmentStatePagerAdapter {
    final PersonalPageActivity activity;
    private List<CYZSPagerTab> tabs;
    private String userId;
    private boolean useSingleFragment;

    public TabPagerAdapter(PersonalPageActivity activity, FragmentManager fm, List pagerTabs, String userId, boolean useSingleFragment) {
        super(fm);
        this.activity = activity;
        this.tabs = pagerTabs;
        this.userId = userId;
        this.useSingleFragment = useSingleFragment;
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager keeps no saved state for these fragments.
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment ;
        if(!useSingleFragment){
            fragment = PersonalTabFragment.newInstance(tabs.get(position).tabId,this.userId);
            if(fragment != null){
                // A fragment made again for the same position replaces the earlier entry.
                activity.fragments.put(position,fragment);
            }
        }else {
            fragment = WorkFragment.newInstance(userId);
        }
        return fragment == null ? new BaseFragment() : fragment;
    }

    @Override
    public int getCount() {
        // Null tabs give no pages in tab mode.
        return useSingleFragment ? 1 : tabs == null ? 0 : tabs.size();
    }
}
