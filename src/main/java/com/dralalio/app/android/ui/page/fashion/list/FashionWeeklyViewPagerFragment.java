/*
 * Pager of category feeds, with a horizontal tab strip as its header. onActivityCreated copies the
 * cached categories, or uses a single "全部" tab with id "0" when none are cached. It then builds
 * the CategoryTabAdapter and, when starting at index 0, reports the first tab to statistics. Each
 * category becomes one FashionWeeklyListFragment page. Tab taps move the pager, and page switches
 * scroll the strip to center the tab, update its highlight and report the tab name.
 * onActivityCreated relies on createHeaderView having run first, because that is where tabRecycler
 * is set.
 */
package com.dralalio.app.android.ui.page.fashion.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.MediaCategory;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.base.fragment.BaseViewPagerFragment;
import com.dralalio.app.android.utils.MediaCategoryCache;
import com.dralalio.app.android.widget.CYZSRecyclerView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 时装周 ViewPager
 */
public class FashionWeeklyViewPagerFragment extends BaseViewPagerFragment implements TabSelectListener {

    public static String cateIndexKey = "cate_index";

    /**
     * Starting page index from the arguments; 0 when absent.
     */
    private int cateIndex;

    private CategoryTabAdapter tabAdapter;

    /**
     * 是否只有默认的Tab【全部】，没有特定分类
     */
    private boolean defaultTabOnly;

    /**
     * Own copy of the categories, so a later replacement of the cache does not change this pager's
     * pages.
     */
    private List<MediaCategory> categories = new ArrayList<>();

    private CYZSRecyclerView tabRecycler;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            cateIndex = getArguments().getInt(cateIndexKey);
        }

        List<MediaCategory> cachedCategories = MediaCategoryCache.getCategories();
        // Cleared first so that a repeated onActivityCreated does not append duplicates.
        categories.clear();
        if (!cachedCategories.isEmpty()) {
            categories.addAll(cachedCategories);
        } else {
            // 默认的tab即 全部 的tab
            MediaCategory unlimitedTab = new MediaCategory();
            unlimitedTab.tabId = "0";
            unlimitedTab.tabName = "全部";
            categories.add(unlimitedTab);

            defaultTabOnly = true;
        }

        tabAdapter = new CategoryTabAdapter(activity, categories, this);
        tabRecycler.setAdapter(tabAdapter);

        // 第一次选中某个tab，统计一下
        if (cateIndex == 0 && !categories.isEmpty()) {
            StatisticsController.getInstance(activity).statClickWithSubType(182, "1", categories.get(0).tabName, new JsonResponseHandler() {
                @Override
                public void onSuccess(JSONObject response) {

                }

                @Override
                public void onFailure(Throwable error, String content) {

                }
            });
        }
    }

    /**
     * tab 被点击时调用此回调方法<br>
     * 根据点击的那个tab更新ViewPager
     */
    @Override
    public void onTabSelected(int position) {
        viewPager.setCurrentItem(position);
    }

    /**
     * ViewPager 页面准备好后回调
     */
    @Override
    protected void onViewPagerReady() {
        super.onViewPagerReady();

        // Index 0 is already the pager's default page. Other indexes are applied only when the
        // adapter has that many pages, so an index beyond the current category list is ignored.
        if (cateIndex != 0 && viewPager.getAdapter() != null && cateIndex < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(cateIndex);
        }
    }

    @Override
    protected View createHeaderView() {
        View headView = LayoutInflater.from(activity).inflate(R.layout.view_fashion_weekly_tabs, null);
        tabRecycler = (CYZSRecyclerView) headView.findViewById(R.id.fashion_floor_tab_recycler);
        tabRecycler.createLinearLayoutManager(0, false);
        return headView;
    }

    @Override
    protected int getPageCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    protected BaseFragment createFragment(int pagePosition) {
        if (categories != null && !categories.isEmpty()) {
            String cateId = categories.get(pagePosition).tabId;
            return FashionWeeklyListFragment.newInstance(cateId);
        }
        return new BaseFragment();
    }

    @Override
    protected boolean isPreloadEnabled() {
        // No preloading of the other cached pages on a page change.
        return false;
    }

    @Override
    protected void onPageSwitched(int pagePosition) {
        // With only the fallback tab, there is nothing to scroll and tabCenters may be empty.
        if (!defaultTabOnly) {
            // Scroll amount = tab center - half the screen width - current scroll offset, which
            // brings the tab to mid-screen. For example, center 700, screen 1080 and offset 100
            // give 700-540-100 = 60px to the right.
            int newScrollDistance = tabAdapter.tabCenters.get(pagePosition) - AppContext.getScreenWidth() / 2 - tabRecycler.computeHorizontalScrollOffset();
            tabRecycler.smoothScrollBy(newScrollDistance, 0);
            tabAdapter.setSelectedIndex(pagePosition);
        }

        // The bounds check keeps the statistics call from reading past the list.
        if (!categories.isEmpty() && pagePosition < categories.size()) {
            StatisticsController.getInstance(activity).statClickWithSubType(182, "1", categories.get(pagePosition).tabName, new JsonResponseHandler() {
                @Override
                public void onSuccess(JSONObject response) {

                }

                @Override
                public void onFailure(Throwable error, String content) {

                }
            });
        }
    }

    public static FashionWeeklyViewPagerFragment newInstance(int cateIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt(cateIndexKey, cateIndex);
        FashionWeeklyViewPagerFragment fragment = new FashionWeeklyViewPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
