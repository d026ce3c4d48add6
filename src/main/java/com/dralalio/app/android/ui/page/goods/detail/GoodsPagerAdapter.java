package com.dralalio.app.android.ui.page.goods.detail;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

class GoodsPagerAdapter extends FragmentStatePagerAdapter {
    final GoodsDetailActivity activity;

    public GoodsPagerAdapter(GoodsDetailActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Each fragment it creates is stored by position in fragments. Only the entry page
        // receives the location (tab) it was opened at.
        String pageKey = activity.goodsIds.get(position);
        GoodsDetailFragment fragment = GoodsDetailFragment.newInstance(activity.buildGoodsBuyInfo(pageKey, position));
        activity.fragments.put(position, fragment);
        if (activity.enterPosition == position) {
            fragment.setCurrentTab(activity.location);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return activity.goodsIds.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Clears the fragment's child fragments before the base class removes it.
        GoodsDetailFragment fra = (GoodsDetailFragment) object;
        if (fra != null) {
            fra.clearFragments();
        }
        super.destroyItem(container, position, object);
    }

    @Override
    public Parcelable saveState() {
        // Returning null saves no page state, so pages are rebuilt from goodsIds.
        return null;
    }
}
