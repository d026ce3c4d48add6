/*
 * Supplies one goods page per category to the ICYAllGoodsFragment pager, reading that fragment's
 * categories list and userId directly. Each created sub page is wired back to the parent as
 * listener and parent fragment, and is recorded in subFragments by position so page selection can
 * reach it.
 */
package com.dralalio.app.android.ui.page.icy.home.goods;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dralalio.app.android.bean.icy.StoreGoodsList;
import com.dralalio.app.android.listener.PositionCallback;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;

class CategoryPagerAdapter extends FragmentStatePagerAdapter {
    final ICYAllGoodsFragment fragment;

    public CategoryPagerAdapter(ICYAllGoodsFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        StoreGoodsList.Category category = fragment.categories.get(position);
        BaseFragment page = ICYAllGoodsSubFragment.newInstance(fragment.userId, category.categoryId);
        // newInstance returns null when userId is empty; a plain BaseFragment then fills the slot
        // and is not stored in subFragments.
        if (page != null) {
            ((ICYAllGoodsSubFragment) page).setListener((PositionCallback) fragment);
            ((ICYAllGoodsSubFragment) page).setParentFragment(fragment);
            fragment.subFragments.put(position, (ICYAllGoodsSubFragment) page);
        } else {
            page = new BaseFragment();
        }
        return page;
    }


    @Override
    public int getCount() {
        return fragment.categories == null ? 0 : fragment.categories.size();
    }

    @Override
    public Parcelable saveState() {
        // Returning null keeps no page state when the pager saves its own state.
        return null;
    }
}
