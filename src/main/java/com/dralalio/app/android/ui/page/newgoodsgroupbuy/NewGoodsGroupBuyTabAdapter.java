/*
 * Supplies one list fragment per waterfall tab to a fragment pager. Each page is a
 * GroupBuyListFragment built from the activity's id, the tab's id, and the styleTwo flag and color
 * given at construction. Each new fragment is registered with the activity as its position
 * listener and stored in activity.fragments under its page position.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dralalio.app.android.bean.newgoodsgroupby.NGGBInfoModel$WaterfallInfo$TabInfo;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;

import java.util.List;

/**
 * 瀑布流标签页的Fragment适配器
 */
class NewGoodsGroupBuyTabAdapter extends FragmentStatePagerAdapter {
    final NewGoodsGroupBuyActivity activity;
    private List<NGGBInfoModel$WaterfallInfo$TabInfo> tabs;
    private boolean styleTwo;
    private String color;

    /**
     * tabList is a raw List; its elements are read as TabInfo when getItem fetches them.
     */
    public NewGoodsGroupBuyTabAdapter(NewGoodsGroupBuyActivity activity, FragmentManager fm, List tabList,boolean styleTwo,String color) {
        super(fm);
        this.activity = activity;
        tabs = tabList;
        this.styleTwo = styleTwo;
        this.color = color;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment baseFragment = null;
        // position indexes tabs, and the pager asks only for positions below getCount.
        long tabId = tabs.get(position).tabId;
        GroupBuyListFragment fragment = GroupBuyListFragment.newInstance(activity.activityId,tabId,styleTwo,color);
        baseFragment = fragment;

        if (null != baseFragment) {
            // put replaces any earlier fragment stored at the same position, as when the state
            // adapter recreates a page.
            fragment.setPositionListener(activity);
            //页面切换时使用
            activity.fragments.put(position,fragment);
        }
        return null == baseFragment ? new BaseFragment() : baseFragment;
    }

    @Override
    public int getCount() {
        // A null tab list gives zero pages.
        return null == tabs ? 0 : tabs.size();
    }

    @Override
    public Parcelable saveState() {
        // Returning null gives the pager no saved fragment state to restore later.
        return null;
    }
}
