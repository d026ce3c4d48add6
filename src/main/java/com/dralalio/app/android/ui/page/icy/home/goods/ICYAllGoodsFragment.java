/*
 * Parent page for a store's goods: a horizontal series strip, a category tab bar and a pager with
 * one goods grid per category, all inside a sticky layout. loadGoods fetches the first unfiltered
 * page, and GoodsRequestCallback writes goods, series, categories and aspect ratio back into these
 * package-visible fields. Sub pages read userId, goods and the aspect ratio from here, register in
 * subFragments through CategoryPagerAdapter, and report list positions via onPosition, which
 * toggles the back-to-top button.
 */
package com.dralalio.app.android.ui.page.icy.home.goods;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGGoodsModel;
import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.bean.icy.StoreGoodsList;
import com.dralalio.app.android.controller.api.CollectionStoreApi;
import com.dralalio.app.android.listener.PositionCallback;
import com.dralalio.app.android.ui.base.fragment.BaseWithViewPagerFragment;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.app.android.widget.StickyNavLayout;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 店铺 - 所有宝贝 - 父Fragment
 *
 */
public class ICYAllGoodsFragment extends BaseWithViewPagerFragment implements ViewPager.OnPageChangeListener
        , PositionCallback {
    //系列商品
    View seriesContainer;
    CYZSRecyclerView seriesRecyclerView;
    ArrayList<StoreGoodsList.Series> series = new ArrayList<StoreGoodsList.Series>();
    private RecyclerView.ItemDecoration seriesDecoration;
    //分类
    View tabContainer;
    SlidingTabLayout tabLayout;
    /**
     * When filled, the first entry is the leading all category added in onCreate or by
     * GoodsRequestCallback; the rest come from the server in order.
     */
    ArrayList<StoreGoodsList.Category> categories = new ArrayList<StoreGoodsList.Category>();
    //商品
    ViewPager viewPager;
    /**
     * Goods from the first unfiltered request; the all-category sub page takes these instead of
     * fetching page 1 again.
     */
    ArrayList<CYZSGGoodsModel> goods = new ArrayList<CYZSGGoodsModel>();
    StickyNavLayout stickyNavLayout;
    /**
     * Sub pages keyed by pager position, filled in CategoryPagerAdapter.getItem and read in
     * onPageSelected.
     */
    SparseArray<ICYAllGoodsSubFragment> subFragments = new SparseArray<ICYAllGoodsSubFragment>();
    View backTopView;
    View errorView;
    CYZSImageRatio aspectRatio;
    String userId;
    private int scrollThreshold = 11;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            userId = arguments.getString("userId");
            // Seeds categories with the leading all entry so a response without categories still
            // gives the pager one page.
            StoreGoodsList.Category allCategory = new StoreGoodsList.Category();
            allCategory.name = "全部";
            categories.add(allCategory);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View contentView = inflater.inflate(R.layout.fragment_all_goods, container, false);
        initViews(contentView);

        return contentView;
    }

    private void initViews(View contentView) {
        stickyNavLayout = (StickyNavLayout) contentView.findViewById(R.id.stickynavlayout);
        seriesContainer = contentView.findViewById(R.id.series_container);
        tabContainer = contentView.findViewById(R.id.tab_container);

        seriesRecyclerView = (CYZSRecyclerView) contentView.findViewById(R.id.series_recycler_view);
        seriesRecyclerView.createLinearLayoutManager(RecyclerView.HORIZONTAL, false);

        tabLayout = (SlidingTabLayout) contentView.findViewById(R.id.sliding_tab);
        tabContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils.dpToPx(50)));

        viewPager = (ViewPager) contentView.findViewById(R.id.viewpager);
        backTopView = contentView.findViewById(R.id.go_top);
        errorView = contentView.findViewById(R.id.layout_load_erro);
        errorView.setBackgroundColor(Color.WHITE);
        errorView.setOnClickListener(new RetryClickListener(this));
        backTopView.setOnClickListener(new CloseClickListener(this));
        viewPager.addOnPageChangeListener(this);


    }

    @Override
    protected void onReload() {
        loadGoods();
    }


    @Override
    protected void onVisible() {

    }

    final void loadGoods() {
        activity.showLoadingDelayed(true);
        // Page 1 of 20 goods with an empty category id, meaning unfiltered; the all-category sub
        // page reuses this result.
        CollectionStoreApi.getGoodsList(userId, "", 1, 20)
                .subscribe(new GoodsRequestCallback(this));
    }


    void updateSeriesDecoration(StoreGoodsList list) {
        // The previous decoration is removed first so repeated loads do not add their offsets
        // twice.
        seriesRecyclerView.removeItemDecoration(seriesDecoration);
        seriesDecoration = new SeriesItemDecoration(this, list);
        seriesRecyclerView.addItemDecoration(seriesDecoration);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        ICYAllGoodsSubFragment fragment = subFragments.get(position);
        // If the header is still showing, the newly selected page is scrolled to its top so it
        // lines up under the header; if the header is collapsed it is expanded again instead.
        if (!stickyNavLayout.isTopHidden()) {
            if (fragment != null) {
                fragment.scrollToTop();
            }
        } else {
            stickyNavLayout.setTopHidden(false);
        }

        if (fragment != null) {
            // The new page's categoryIndex updates the back-to-top button; a page missing from
            // subFragments leaves the button as it is.
            onPosition(fragment.onDone());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPosition(int position) {
        // With the threshold at 11, position 12 shows the button and 11 or lower hides it.
        if (position > scrollThreshold) {
            backTopView.setVisibility(View.VISIBLE);
        } else {
            backTopView.setVisibility(View.GONE);
        }
    }

    public ArrayList<CYZSGGoodsModel> onDone() {
        return goods;
    }

    public CYZSImageRatio getAspectRatio() {
        // Falls back to a 3:4 ratio when the response gave none or has not arrived yet.
        return aspectRatio == null ? new CYZSImageRatio(3, 4) : aspectRatio;
    }

    public void refresh() {
        // stickyNavLayout is null until createContentView runs, so refresh does nothing before the
        // view exists; afterwards it re-runs onPageSelected on the current page to realign it and
        // update the button.
        if (stickyNavLayout != null) {
            stickyNavLayout.scrollToTop();
            onPageSelected(viewPager.getCurrentItem());
        }
    }

    public static ICYAllGoodsFragment newInstance(String userId) {
        ICYAllGoodsFragment fragment = new ICYAllGoodsFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }
}
