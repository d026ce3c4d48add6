/*
 * Supplies one NewGoodsGroupBuyListFragment per tab to a ViewPager, each built from the activity's
 * activityId and redirectCoupon, the tab's tabId and the shared showOnlyFlag and keyword. Each
 * created fragment is stored in activity.fragments under its position and gets the activity as its
 * scroll listener, which is how the activity reaches the pages.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dralalio.app.android.bean.newgoodsgroupby.NGGBInfoModel;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;

import java.util.List;

import com.dralalio.app.android.bean.newgoodsgroupby.NGGBInfoModel$WaterfallInfo$TabInfo;
class TabPagerAdapter extends FragmentStatePagerAdapter {

    final NewGoodsGroupBuyActivity activity;

    private List<NGGBInfoModel$WaterfallInfo$TabInfo> tabs;
    private boolean showOnlyFlag;
    private String keyword;

    /**
     * tabList must hold TabInfo elements, since getItem reads tabId from each one by position.
     */
    public TabPagerAdapter(NewGoodsGroupBuyActivity activity, FragmentManager fragmentManager, List tabList, boolean showOnlyFlag, String keyword) {
        super(fragmentManager);
        this.activity = activity;
        this.tabs = tabList;
        this.showOnlyFlag = showOnlyFlag;
        this.keyword = keyword;
    }


    @Override
    public Fragment getItem(int position) {
        long tabId = tabs.get(position).tabId;
        NewGoodsGroupBuyListFragment fragment = NewGoodsGroupBuyListFragment.newInstance(activity.activityId, activity.redirectCoupon, tabId, showOnlyFlag, keyword);
        if(fragment != null){
            fragment.setScrollListener(activity);
            activity.fragments.put(position,fragment);
        }
        // A null from newInstance is replaced by an empty BaseFragment, so the pager never
        // receives null.
        return fragment == null ? new BaseFragment() : fragment;
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }


    @Override
    public Parcelable saveState() {
        // Returning null means this adapter hands back no saved page state of its own.
        return null;
    }
}
