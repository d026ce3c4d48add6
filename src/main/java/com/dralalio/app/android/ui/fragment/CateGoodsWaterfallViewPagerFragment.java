/*
 * Shows category goods as four sort tabs above a view pager of CateGoodsWaterfallFragment pages.
 * The tab bar serves as the header view; each of its children is labelled and given a click
 * listener built with its index. Each page position maps to a sort type passed to a new page
 * fragment, unless a cached fragment exists for it. Page switches and the pager-ready call both go
 * through selectTab, which restyles the previous tab, highlights the new one and records it in
 * currentTab.
 */
package com.dralalio.app.android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.base.fragment.BaseViewPagerFragment;

public class CateGoodsWaterfallViewPagerFragment extends BaseViewPagerFragment {

    private LinearLayout tabContainer;
    private String categoryId;
    /**
     * -1 means no tab is selected yet, so the first selectTab skips restoring a previous tab.
     */
    int currentTab = -1;

    public static CateGoodsWaterfallViewPagerFragment newInstance(final String cateId) {
        CateGoodsWaterfallViewPagerFragment fragment = new CateGoodsWaterfallViewPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", cateId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View createHeaderView() {
        return createTabBar();
    }

    @Override
    protected void onViewsCreated() {
        // createFragment passes this id to every new page, so it must be read before pages are
        // built.
        categoryId = getCategoryId();
    }

    @Override
    protected void onViewPagerReady() {
        if (viewPager != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
        // Tab 0 is highlighted each time the pager reports ready.
        selectTab(0);
    }

    @Override
    protected int getPageCount() {
        return 4;
    }

    @Override
    protected BaseFragment createFragment(int pos) {
        BaseFragment fragment = getCachedFragment(pos);
        // A cached page is returned as it is, and the cast requires every cached page to be a
        // CateGoodsWaterfallFragment.
        if (fragment == null) fragment = CateGoodsWaterfallFragment.newInstance(categoryId, getSortTypeByPos(pos));
        return (CateGoodsWaterfallFragment) fragment;
    }

    /**
     * Maps position 0 to 0, 1 to 3, 2 to 4 and 3 to 5, and any other position to 0; for example
     * the third tab (pos 2) loads sort type 4.
     */
    private int getSortTypeByPos(int pos) {
        switch (pos) {
            case 0:
                return 0;
            case 1:
                return 3;
            case 2:
                return 4;
            case 3:
                return 5;
        }
        return 0;
    }

    @Override
    protected boolean isPreloadEnabled() {
        return false;
    }

    @Override
    protected void onPageSwitched(int position) {
        selectTab(position);
    }

    public String getCategoryId() {
        Bundle bag = getArguments();
        // With no arguments the id is an empty string; with arguments but no "categoryId" key,
        // Bundle.getString returns null.
        return bag != null ? bag.getString("categoryId") : "";
    }

    private View createTabBar() {
        LinearLayout tabBar = (LinearLayout) layoutInflater.inflate(R.layout.view_sort_tab_bar, null);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tabBar.setLayoutParams(params);
        tabContainer = (LinearLayout) tabBar.findViewById(R.id.sort_bar);
        initTabTexts();
        return tabBar;
    }

    private void initTabTexts() {
        int childCount = tabContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = tabContainer.getChildAt(i);
            TextView text = (TextView) child.findViewById(R.id.text);
            // Tabs 2 and 3 share the price label and differ only in their arrow, sort_arrow versus
            // sort_arrow_desc; children past index 3 keep their layout text but still get a click
            // listener.
            switch (i) {
                case 0:
                    text.setText("默认");
                    break;
                case 1:
                    text.setText("销量");
                    break;
                case 2:
                    text.setText("价格");
                    text.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.sort_arrow), null);
                    break;
                case 3:
                    text.setText("价格");
                    text.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.sort_arrow_desc), null);
                    break;
                default:
                    break;
            }
            child.setOnClickListener(createTabClickListener(i));
        }
    }

    private DebouncedClickListener createTabClickListener(final int pos) {
        return new CateGoodsTabClickListener(this, pos);
    }

    private void selectTab(int pos) {
        // previous tab
        if (currentTab != -1 && currentTab < tabContainer.getChildCount()) {
            View child = tabContainer.getChildAt(currentTab);
            TextView text = (TextView) child.findViewById(R.id.text);
            View line = child.findViewById(R.id.line);
            line.setVisibility(View.GONE);
            text.setTextColor(resources.getColor(R.color.text_new_title));

            if (currentTab == 3)
                text.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.sort_arrow_desc), null);
            if (currentTab == 2)
                text.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.sort_arrow), null);
        }

        // Selecting shows the underline, darkens the text and swaps in the selected arrow; for
        // example, going from page 2 to page 3 returns tab 2 to sort_arrow and gives tab 3
        // sort_arrow_desc_selected.
        if (pos != -1 && pos < tabContainer.getChildCount()) {
            View child = tabContainer.getChildAt(pos);
            TextView text = (TextView) child.findViewById(R.id.text);
            View line = child.findViewById(R.id.line);
            line.setVisibility(View.VISIBLE);
            text.setTextColor(resources.getColor(R.color.text_black_default));

            if (pos == 3)
                text.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.sort_arrow_desc_selected), null);
            if (pos == 2)
                text.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.sort_arrow_selected), null);
        }
        // Stored even when pos is out of range, in which case the next call's bounds check skips
        // the deselect step.
        currentTab = pos;
    }

}
