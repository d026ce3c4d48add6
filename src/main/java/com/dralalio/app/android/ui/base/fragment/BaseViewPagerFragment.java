/*
 * Hosts a looping ViewPager of child fragments with four optional slot containers filled once from
 * subclass hooks in onActivityCreated. The pager and its adapter are attached lazily on onStart,
 * before the onStartLoad hook, and the pager reference is dropped in onDestroyView so the next
 * onStart wires a fresh one. Page fragments are created through the adapter on demand and cached
 * by position; updatePage records the last and current page, from which getScrollDirection is
 * derived and preloadNext or preloadPrevious schedule lazy loads on every other cached fragment.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.LoopViewPager;

/**
 * 嵌套ViewPager的基础Fragment，自行缓存ViewPager内的Fragment
 */
public abstract class BaseViewPagerFragment extends BaseFragment {

    /**
     * Null until the first onStart and again after onDestroyView; initViewPager uses that null as
     * its signal to rebuild.
     */
    public LoopViewPager viewPager;
    protected RelativeLayout headerContainer;
    protected RelativeLayout subHeaderContainer;
    protected RelativeLayout footerContainer;
    protected RelativeLayout floatContainer;
    protected PagerAdapter pagerAdapter;

    /**
     * Written only by updatePage; -1 means no page recorded.
     */
    protected int currentPage = -1;
    protected int lastPage = -1;

    protected abstract int getPageCount();

    protected abstract BaseFragment createFragment(int position);

    protected abstract void onPageSwitched(int position);

    /**
     * Filled by getFragment and scanned by scheduleLoadExcept; entries are keyed by pager
     * position.
     */
    protected SparseArray<BaseFragment> fragmentCache = new SparseArray<BaseFragment>();

    protected void onItemRemoved(ViewGroup container, int position, Object object){

    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.viewpager_frag_base, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // findViews must come first since the fill methods read the containers it assigns;
        // onViewsCreated runs before any container is filled.
        findViews();
        onViewsCreated();
        fillHeaderContainer();
        fillSubHeaderContainer();
        fillFooterContainer();
        fillFloatContainer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference makes the next onStart attach a new adapter and page listener;
        // fragmentCache keeps its entries.
        viewPager = null;
    }

    private void findViews() {
        headerContainer = (RelativeLayout) contentView.findViewById(R.id.top_container);
        subHeaderContainer = (RelativeLayout) contentView.findViewById(R.id.middle_container);
        footerContainer = (RelativeLayout) contentView.findViewById(R.id.bottom_container);
        floatContainer = (RelativeLayout) contentView.findViewById(R.id.extra_container);
    }

    protected void onViewsCreated() {
    }

    protected final void fillHeaderContainer() {
        // Each fill method only adds to an empty container, so a repeated call adds nothing.
        if (headerContainer.getChildCount() == 0) {
            View headerView = createHeaderView();
            if (headerView != null) {
                headerContainer.addView(headerView);
            }
        }
    }

    protected final void fillSubHeaderContainer() {
        if (subHeaderContainer.getChildCount() == 0) {
            View subHeaderView = createSubHeaderView();
            if (subHeaderView != null) {
                subHeaderContainer.addView(subHeaderView);
            }
        }
    }

    protected final void fillFooterContainer() {
        if (footerContainer.getChildCount() == 0) {
            View footerView = createFooterView();
            if (footerView != null) {
                footerContainer.addView(footerView);
            }
        }
    }

    protected final void fillFloatContainer() {
        if (floatContainer.getChildCount() == 0) {
            View floatView = createFloatView();
            if (floatView != null) {
                floatContainer.addView(floatView);
            }
        }
    }


    protected View createHeaderView() {
        return null;
    }

    protected View createSubHeaderView() {
        return null;
    }

    protected View createFooterView() {
        return null;
    }

    protected View createFloatView() {
        return null;
    }

    protected void onStartLoad() {
    }

    protected void onViewPagerReady() {
    }

    /**
     * Does nothing while a pager is already attached, so repeated onStart calls reuse it;
     * onViewPagerReady runs after the adapter and listener are set.
     */
    protected final void initViewPager() {
        if (viewPager == null) {
            viewPager = (LoopViewPager) contentView.findViewById(R.id.view_pager);
            pagerAdapter = createPagerAdapter();
            viewPager.setAdapter(pagerAdapter);
            viewPager.addOnPageChangeListener(createPageListener());
            onViewPagerReady();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The pager is attached before onStartLoad so the load hook can already reach pages.
        initViewPager();
        onStartLoad();
    }

    protected PagerAdapter createPagerAdapter() {
        return new ViewPagerAdapter(this, getChildFragmentManager());
    }

    /**
     *
     * @return
     */
    protected boolean isPreloadEnabled() {
        return true;
    }

    protected void preloadNext() {
        // Every cached fragment except the current and next positions gets a lazy load scheduled;
        // with currentPage 2 positions 2 and 3 are skipped, and with -1 it skips -1 and 0.
        scheduleLoadExcept(new int[]{currentPage, currentPage + 1});
    }

    protected void preloadPrevious() {
        scheduleLoadExcept(new int[]{currentPage, currentPage - 1});
    }

    /**
     * 获取Fragment
     *
     * @param position
     * @return
     */
    public BaseFragment getFragment(int position) {
        // A cache miss instantiates the page through the adapter and caches it; an exception is
        // printed and null returned, as it is while the pager is null.
        BaseFragment result = fragmentCache.get(position);
        if (result == null && viewPager != null) {
            try {
                result = (BaseFragment) pagerAdapter.instantiateItem(viewPager, position);
                fragmentCache.put(position, result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 尝试得到一个已经被缓存的Fragment
     * @param position
     * @return
     */
    public BaseFragment getCachedFragment(int position) {
        // Unlike getFragment, never creates a page; returns null for positions not yet cached.
        return fragmentCache.get(position);
    }

    /**
     * 获取当前的Fragment
     * @return
     */
    public BaseFragment getCurrentFragment() {
        return fragmentCache != null && viewPager != null ? getFragment(viewPager.getCurrentItem()) : null;
    }

    /**
     * 设置当前显示的页面
     *
     * @param index
     */
    public void setCurrentItem(int index) {
        // Ignores calls while the pager is detached or when the index is at or past the adapter
        // count.
        if (viewPager != null && pagerAdapter != null && index < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(index);
        }
    }

    //视图滚动监听器

    protected ViewPager.OnPageChangeListener createPageListener() {
        return new ViewPagerPageListener(this);
    }

    /**
     * 更新位置
     *
     * @param page
     */
    protected final void updatePage(int page) {
        // lastPage moves only on a real change: with current 1, updatePage(2) gives last 1,
        // current 2, and repeating updatePage(2) changes nothing.
        if (page != currentPage) {
            lastPage = currentPage;
            currentPage = page;
        }
    }

    /**
     * 获取滚动方向
     *
     * @return
     */
    protected final int getScrollDirection() {
        LogUtil.debugFormat("viewpager scroll pos last {} now {}", Integer.valueOf(lastPage), Integer.valueOf(currentPage));
        // Returns 0 when currentPage is above lastPage, 1 when below, -1 when equal: last 1 now 2
        // gives 0, last 2 now 1 gives 1, and the initial -1 and -1 give -1.
        return lastPage <= currentPage ? (currentPage == lastPage ? -1 : 0) : 1;
    }

    protected void onPageChanged(int position) {
    }

    protected final void scheduleLoadExcept(int... excepted) {
        // Iterates by index over the cache's keys, skipping excepted positions and null entries.
        int size = fragmentCache.size();
        for (int i = 0; i < size; i++) {
            int keyAt = fragmentCache.keyAt(i);
            if (isNotInArray(excepted, keyAt)) {
                BaseFragment fragment = fragmentCache.get(keyAt);
                if (fragment != null) {
                    fragment.scheduleLazyLoad();
                }
            }
        }
    }

    private boolean isNotInArray(int[] except, int position) {
        // Linear scan; an empty array makes every position count as not excepted.
        for (int i : except) {
            if (position == i) return false;
        }
        return true;
    }
}
