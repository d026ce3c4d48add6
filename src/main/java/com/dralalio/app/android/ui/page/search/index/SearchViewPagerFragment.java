/*
 * Tabbed search container: seven fixed tab titles are paired by position with the pages built in
 * createFragment. onViewPagerReady reads the arguments stored by newInstance, picks the starting
 * tab and may start a search for a given keyword. In suit-only mode it also hides the tabs and
 * turns off swiping. selectTab keeps the hosting SearchActivity in step with the current tab by
 * setting its tab name and search hint and clearing its suggestions. searchInCurrentTab sends a
 * query to the page being shown by casting it to that position's type, so tabTitles,
 * createFragment and both switches must keep the same order.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.base.fragment.BaseViewPagerFragment;
import com.dralalio.app.android.ui.page.search.aritcle.SearchAritcleFragment;
import com.dralalio.app.android.ui.page.search.dynamic.SearchDynamicFragment;
import com.dralalio.app.android.ui.page.search.goods.SearchGoodsActivity;
import com.dralalio.app.android.ui.page.search.icon.SearchIconFragment;
import com.dralalio.app.android.ui.page.search.topics.SearchTopicsFragment;
import com.dralalio.app.android.utils.SearchTipsManager;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchViewPagerFragment extends BaseViewPagerFragment {

    private List<String> tabTitles = new ArrayList<>();
    private String currentTab;
    /**
     * Set by selectTab; searchInCurrentTab dispatches on it.
     */
    private int currentPosition;
    private int selectedIndex = 0;

    private SlidingTabLayout tabLayout;

    private boolean suitOnly;
    private String hintOverride;

    public static SearchViewPagerFragment newInstance(String tab, String key, boolean suitOnly) {
        SearchViewPagerFragment fragment = new SearchViewPagerFragment();
        Bundle args = new Bundle();
        // These keys must match the ones read back in onViewPagerReady.
        args.putString("extra_tab", tab);
        args.putString("extra_key_word", key);
        args.putBoolean("EXTRA_SUIT_ONLY", suitOnly);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createHeaderView() {
        return createTabLayout();
    }

    @Override
    protected int getPageCount() {
        return tabTitles.size();
    }

    @Override
    protected void onViewPagerReady() {
        if (viewPager == null)
            return;
        // Read before notifyDataSetChanged, so a suit page created after this point receives the
        // flag.
        suitOnly = getArguments().getBoolean("EXTRA_SUIT_ONLY");
        viewPager.getAdapter().notifyDataSetChanged();
        final String tab = getArguments().getString("extra_tab");
        if (!TextUtils.isEmpty(tab)) {
            // An unknown tab name makes indexOf return -1, which Math.max turns into 0, so the
            // first tab is chosen. For example, "搭配" gives index 2.
            selectedIndex = Math.max(tabTitles.indexOf(tab), 0);
            viewPager.setCurrentItem(selectedIndex == -1 ? 0 : selectedIndex);
            selectTab(selectedIndex == -1 ? 0 : selectedIndex);
        } else {
            selectTab(0);
        }
        final String keyword = getArguments().getString("extra_key_word");
        // A keyword passed in starts a search right away through the activity.
        if (!TextUtils.isEmpty(keyword)) {
            ((SearchActivity) activity).searchWithKeyword(keyword);
        }
        if (suitOnly) {
            tabLayout.setVisibility(View.GONE);
            viewPager.setScrollEnabled(false);
        }
        // Titles are bound after selection. setCurrentTab then moves the indicator to
        // selectedIndex, which stays 0 when no tab argument was given.
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[tabTitles.size()]));
        tabLayout.setCurrentTab(selectedIndex);
    }

    @Override
    protected BaseFragment createFragment(int position) {
        // A cached page, if any, is reused before a new one is built.
        BaseFragment fragment = getCachedFragment(position);
        if (fragment != null) {
            return fragment;
        }
        // Positions 0 to 6 follow tabTitles; any other position gets a plain BaseFragment.
        switch (position) {
            case 0:
                fragment = new com.dralalio.app.android.ui.page.search.dynamic.SearchDynamicFragmentFactory(null).createFragment();
                break;
            case 1:
                fragment = SearchGoodsWaterFallFragment.newInstance();
                break;
            case 2:
                fragment = SearchSuitWaterFallFragment.newInstance(suitOnly);
                break;
            case 3:
                fragment = new com.dralalio.app.android.ui.page.search.icon.IconFragmentFactory(null).createFragment();
                break;
            case 4:
                fragment = new com.dralalio.app.android.ui.page.search.topics.SearchTopicsFragmentFactory(null).createFragment();
                break;
            case 5:
                fragment = SearchUserListFragment.newInstance();
                break;
            case 6:
                fragment = SearchAritcleFragment.getInstance();
                break;
            default:
                fragment = new BaseFragment();
        }
        return fragment;
    }

    @Override
    protected boolean isPreloadEnabled() {
        return false;
    }

    @Override
    protected void onPageSwitched(int position) {
        // Swiping between pages goes through the same selectTab path as choosing a tab.
        selectTab(position);
    }

    private View createTabLayout() {
        // Titles are filled before the tab view is inflated, so getPageCount reports seven once
        // the header exists.
        initTabTitles();
        tabLayout = (SlidingTabLayout) layoutInflater.inflate(R.layout.search_tab_item, null);
        tabLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(44.0F)));
        return tabLayout;
    }

    private void initTabTitles() {
        tabTitles.add("动态");
        tabTitles.add("单品");
        tabTitles.add("搭配");
        tabTitles.add("ICON");
        tabTitles.add("专题");
        tabTitles.add("店铺");
        tabTitles.add("文章");
        currentTab = tabTitles.get(0);
        currentPosition = 0;
    }

    void selectTab(int index) {
        // Skipped while detached, since everything below works on the hosting SearchActivity.
        if (activity == null) {
            return;
        }
        currentTab = tabTitles.get(index);
        currentPosition = index;
        viewPager.setCurrentItem(index);
        SearchActivity searchActivity = (SearchActivity) activity;
        searchActivity.currentTab = currentTab;
        // Each tab switch clears suggestions, turns custom links off and calls onSearchClicked on
        // the activity.
        searchActivity.clearSuggestions();
        ((SearchActivity) activity).customLinksEnabled = false;
        searchActivity.onSearchClicked();

        // Each tab takes its hint from SearchTipsManager and keeps the previous hint when that tip
        // is empty. The goods tab (1) uses hintOverride instead whenever it is set.
        switch (index) {
            //动态
            case 0:
                if (!TextUtils.isEmpty(SearchTipsManager.fashionArticleTip)) {
                    searchActivity.searchInput.setHint(SearchTipsManager.fashionArticleTip);
                }
                break;
            //单品
            case 1:
                if (TextUtils.isEmpty(hintOverride)) {
                    if (!TextUtils.isEmpty(SearchTipsManager.goodsTip)) {
                        searchActivity.searchInput.setHint(SearchTipsManager.goodsTip);
                    }
                } else {
                    ((SearchActivity) activity).searchInput.setHint(hintOverride);
                }

                break;
            //搭配
            case 2:
                if (!TextUtils.isEmpty(SearchTipsManager.suitTip)) {
                    searchActivity.searchInput.setHint(SearchTipsManager.suitTip);
                }
                break;
            //ICON
            case 3:
                if (!TextUtils.isEmpty(SearchTipsManager.iconTip)) {
                    searchActivity.searchInput.setHint(SearchTipsManager.iconTip);
                }
                break;
            //专题
            case 4:
                if (!TextUtils.isEmpty(SearchTipsManager.topicTip)) {
                    searchActivity.searchInput.setHint(SearchTipsManager.topicTip);
                }
                break;
            //店铺
            case 5:
                if (!TextUtils.isEmpty(SearchTipsManager.userTip)) {
                    searchActivity.searchInput.setHint(SearchTipsManager.userTip);
                }
                break;
            //文章
            case 6:
                if (!TextUtils.isEmpty(SearchTipsManager.articleTip)) {
                    searchActivity.searchInput.setHint(SearchTipsManager.articleTip);
                }
                break;
        }
        ((SearchActivity) activity).searchInput.post(new SetLoadedRunnable(this));
    }

    public void sendKeyword(String keyword) {
        // The current page must implement KeywordListener, or the cast throws ClassCastException.
        BaseFragment fragment = getCurrentFragment();
        if (fragment != null) {
            ((KeywordListener) fragment).onKeywordChanged(keyword);
        }
    }

    /**
     * 在当前TAB下搜索
     *
     * @param text 搜索词
     */
    public void searchInCurrentTab(String text) {
        BaseFragment fragment = getCurrentFragment();
        // A null query is sent as an empty string.
        if (text == null) {
            text = "";
        }
        // With no current page or no context, nothing is searched.
        if (fragment == null || getContext() == null)
            return;
        // Each case casts to the type createFragment builds at that position. The goods tab (1)
        // opens SearchGoodsActivity instead of using its page, and the article tab (6) goes
        // through SearchAritcleFragment.getInstance() instead.
        switch (currentPosition) {
            //动态
            case 0:
                ((SearchDynamicFragment) fragment).search(text);
                break;
            //单品
            case 1:
                SearchGoodsActivity.startByKeyword(activity, text);
                break;
            //搭配
            case 2:
                ((SearchSuitWaterFallFragment) fragment).submitKeyword(text);
                break;
            //ICON
            case 3:
                ((SearchIconFragment) fragment).startSearch(text);
                break;
            //专题
            case 4:
                ((SearchTopicsFragment) fragment).search(text);
                break;
            //店铺
            case 5:
                ((SearchUserListFragment) fragment).searchKeyword(text);
                break;
            //文章
            case 6:
                SearchAritcleFragment.getInstance().searchArticles(text);
                break;
        }
    }

    public void setHintOverride(String hintOverride) {
        this.hintOverride = hintOverride;
    }
}
