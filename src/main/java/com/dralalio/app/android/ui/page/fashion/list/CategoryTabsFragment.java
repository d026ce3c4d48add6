/*
 * Pager fragment with one MediaListFragment page per media category and a horizontal tab strip in
 * its title view. Categories come from MediaCategoryUtils; when none are loaded, a single fallback
 * tab with id "0" is used and tab scrolling is switched off. Tab clicks move the pager through
 * onTabSelected, page changes scroll and highlight the tab in onPageSelected, and the shown
 * category is reported to StatisticsController. The starting page comes from the cate_index
 * argument set by newInstance.
 */
package com.dralalio.app.android.ui.page.fashion.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.MediaCategory;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.base.fragment.PagerFragment;
import com.dralalio.app.android.utils.MediaCategoryUtils;
import com.dralalio.app.android.widget.CYZSRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向的时尚周刊
 */
public class CategoryTabsFragment extends PagerFragment implements
        TabSelectListener {

    /**
     * Bundle key for the starting page index; newInstance writes it and onActivityCreated reads
     * it.
     */
    public static String EXTRA_CATE_INDEX = "cate_index";

    // tab
    private CYZSRecyclerView tabRecycler;
    private CategoryTabAdapter tabAdapter;

    // tab 要显示的分页
    private List<MediaCategory> categories = new ArrayList<MediaCategory>();

    /**
     * True only when the fallback tab is in use; onPageSelected then skips the strip scrolling
     * that needs tabAdapter.tabOffsets.
     */
    private boolean allTabSelected;
    private int cateIndex;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            cateIndex = getArguments().getInt(EXTRA_CATE_INDEX);
        }

        List<MediaCategory> cate = MediaCategoryUtils
                .getMediaCategories();
        if (!cate.isEmpty()) {
            categories.addAll(cate);
        } else {
            MediaCategory defaultCate = new MediaCategory();
            defaultCate.tabId = "0";
            defaultCate.tabName = "全部";
            categories.add(defaultCate);

            allTabSelected = true;
        }

        tabAdapter = new CategoryTabAdapter(activity, categories, this);
        tabRecycler.setAdapter(tabAdapter);

        // Only a start at index 0 is reported here, using the first category's name; a non-zero
        // start is instead applied in onViewPagerReady.
        if (cateIndex == 0 && !categories.isEmpty()) {
            StatisticsController
                    .getInstance(activity)
                    .recordClickWithSubTypeId(
                            182,
                            "1",
                            categories.get(0).tabName,
                            new CategoryViewCallback(this));
        }
    }

    @Override
    public void onTabSelected(int index) {
        viewPager.setCurrentItem(index);
    }

    @Override
    protected void onViewPagerReady() {
        super.onViewPagerReady();

        // The start index is applied only when the pager has an adapter and the index is below its
        // page count, so an index past the loaded categories leaves the pager where it is.
        if (cateIndex != 0 && viewPager.getAdapter() != null
                && cateIndex < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(cateIndex);
        }
    }

    /**
     * tab加载
     */
    @Override
    protected View createTitleView() {
        View titleView = LayoutInflater.from(activity).inflate(
                R.layout.fashion_weekly_cate_title, null);
        tabRecycler = (CYZSRecyclerView) titleView
                .findViewById(R.id.fashion_weekly_cate_scroll);
        tabRecycler.setLinearLayout(0, false);
        return titleView;
    }

    @Override
    protected boolean shouldDestroyItem() {
        return false;
    }

    @Override
    protected int getPageCount() {
        return categories == null ? 0 : categories.size();
    }

    // 根据选择的tab来加载对应的fragement
    @Override
    protected BaseFragment createFragment(int i) {
        // With no categories an empty BaseFragment is returned; otherwise each page gets a
        // MediaListFragment for that category's tabId.
        BaseFragment fragment = categories == null || categories.isEmpty() ? new BaseFragment()
                : MediaListFragment.newInstance(categories.get(i).tabId);

        return fragment;
    }

    @Override
    protected void onPageSelected(int i) {
        if (!allTabSelected) {
            // Puts the selected tab's stored offset at the screen centre. For example, an offset
            // of 900 on a 1080-pixel screen with the strip already scrolled 200 gives 900 - 540 -
            // 200 = 160.
            int offset = tabAdapter.tabOffsets.get(i) - (AppContext.getScreenWidth() / 2)
                    - tabRecycler.computeHorizontalScrollOffset();
            tabRecycler.smoothScrollBy(offset, 0);
            tabAdapter.setSelectedIndex(i);
        }

        // The bounds check keeps a page index past the category list from failing on the name
        // lookup.
        if (!categories.isEmpty() && i < categories.size()) {
            StatisticsController
                    .getInstance(activity)
                    .recordClickWithSubTypeId(
                            182,
                            "1",
                            categories.get(i).tabName,
                            new CategoryClickCallback(this));
        }
    }

    public static CategoryTabsFragment newInstance(int cateIndex) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_CATE_INDEX, cateIndex);
        CategoryTabsFragment fragment = new CategoryTabsFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
