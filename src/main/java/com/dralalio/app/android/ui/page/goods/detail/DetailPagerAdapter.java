/*
 * Builds the fragment for each page of the goods detail pager. Pages 0 and 1 are
 * GoodsDetailExtraFragment instances filled from extraList's findList and getMeteriaList. Every
 * other position gets a GoodsCommentFragment built from the loaded GoodsDetailInfoModel. Each
 * created fragment is recorded in the owner's pageFragments, so that ExtraFragmentsUpdater can
 * reach it later.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dralalio.app.android.ui.base.fragment.more.BaseGridRecyclerFragment;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailInfoModel;
import com.dralalio.app.android.ui.page.goods.detail.extra.GoodsCommentFragment;
import com.dralalio.app.android.ui.page.goods.detail.extra.GoodsDetailExtraFragment;

class DetailPagerAdapter extends FragmentStatePagerAdapter {
    final GoodsDetailFragment fragment;
    /**
     * The constructor always replaces this default of 3.
     */
    int pageCount = 3;

    public DetailPagerAdapter(GoodsDetailFragment fragment, FragmentManager fm, int pageCount) {
        super(fm);
        this.fragment = fragment;
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        BaseGridRecyclerFragment fg;
        if (position == 0 || position == 1) {
            fg = GoodsDetailExtraFragment.newInstance();
            if (position == 0) {
                ((GoodsDetailExtraFragment) fg).setExtraModels(fragment.extraList.findList());
            } else {
                ((GoodsDetailExtraFragment) fg).setExtraModels(fragment.extraList.getMeteriaList());
            }

            // Recommendations are appended only if they have already arrived. Ones that arrive
            // later reach the pages through ExtraFragmentsUpdater.
            if (fragment.recommendList != null) {
                ((GoodsDetailExtraFragment) fg).appendExtraModels(fragment.recommendList.findList());
            }
        } else {
            // goodsLoader.data is cast to GoodsDetailInfoModel, so the adapter relies on being set
            // up after the goods info has loaded, as ExtraListCallback does.
            fg = GoodsCommentFragment.newInstance(((GoodsDetailInfoModel) (fragment.goodsLoader.data)).goodsId, ((GoodsDetailInfoModel) (fragment.goodsLoader.data)).futureGoods);
            if (fragment.recommendList != null) {
                ((GoodsCommentFragment) fg).setExtraList(fragment.recommendList.findList());
            }
            ((GoodsCommentFragment) fg).setGoodsDetailInfo(((GoodsDetailInfoModel) (fragment.goodsLoader.data)));
        }
        // Keyed by position, so a page that the state adapter rebuilds replaces its earlier entry.
        fragment.pageFragments.put(position, fg);
        return fg;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Parcelable saveState() {
        // Returning null means no page state is kept for restoring.
        return null;
    }
}
