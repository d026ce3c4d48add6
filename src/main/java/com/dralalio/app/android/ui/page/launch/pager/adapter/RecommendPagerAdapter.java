/*
 * Serves one IconListFragment per page of the RecommendIconModel's dataList and gives each
 * fragment that page's blogger list.
 */
package com.dralalio.app.android.ui.page.launch.pager.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dralalio.app.android.ui.page.launch.pager.IconListFragment;
import com.dralalio.app.android.ui.page.launch.pager.model.RecommendIconModel;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendPagerAdapter extends FragmentPagerAdapter {
    private RecommendIconModel iconList;

    public RecommendPagerAdapter(FragmentManager fm, RecommendIconModel iconList) {
        super(fm);
        Intrinsics.checkParameterIsNotNull(fm, "fm");
        Intrinsics.checkParameterIsNotNull(iconList, "iconList");
        this.iconList = iconList;
    }

    @Override
    public Fragment getItem(int position) {
        IconListFragment fragment = new IconListFragment();
        // position indexes dataList, whose size is the page count; pages built by
        // RecommendModel.convert hold at most nine bloggers each.
        fragment.setIconList(this.iconList.getDataList().get(position).getBloggers());
        return fragment;
    }

    @Override
    public int getCount() {
        // An empty dataList yields no pages.
        return this.iconList.getDataList().size();
    }

}
