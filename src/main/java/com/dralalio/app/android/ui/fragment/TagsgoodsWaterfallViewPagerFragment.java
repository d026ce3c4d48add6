/*
 * Hosts four TagsGoodsWaterfallFragment pages for one selected tag, each with a different sort
 * type, under a header row of four tabs. Each tab click uses a listener created with that tab's
 * index. Page switches call updateTabSelection, which restores the old tab's look and highlights
 * the new one; selectedTab holds the current index. setSelectedTag stores the new tag in the
 * arguments, so pages created later read it. It also pushes the tag to every cached page through
 * setTagAndReload.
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
import com.dralalio.common.util.AndroidUtils;

public class TagsgoodsWaterfallViewPagerFragment extends BaseViewPagerFragment {


    private LinearLayout tabContainer;
    private String selectedTag;
    private int  innerGoodsFlag = -1;
    /**
     * -1 means no tab is highlighted yet, so updateTabSelection has no previous tab to reset.
     */
    int selectedTab = -1;


    public static TagsgoodsWaterfallViewPagerFragment newInstance(String tag, String selectedTag,int  innerGoodsFlag) {
        TagsgoodsWaterfallViewPagerFragment f = new TagsgoodsWaterfallViewPagerFragment();

        Bundle args = new Bundle();
        args.putString("category", tag);

        args.putString("selectedTag",selectedTag);

        args.putInt("isInnerGoods", innerGoodsFlag);

        f.setArguments(args);
        return f;
    }

    @Override
    protected View createHeaderView() {
        return createTabLayout();
    }

    @Override
    protected void onViewPagerReady() {
        // Arguments are re-read, and the adapter is notified so the pages are rebuilt. Then the
        // first tab is highlighted, matching page 0.
        selectedTag = getSelectedTag();
        innerGoodsFlag = getInnerGoodsFlag();
        if (viewPager != null)
            viewPager.getAdapter().notifyDataSetChanged();
        updateTabSelection(0);
    }

    @Override
    protected int getPageCount() {
        // Must match the four cases in createFragment and the tab children bound in
        // bindTabItems.
        return 4;
    }

    @Override
    protected BaseFragment createFragment(int i) {

        // Page index to sort type: 0→0, 1→3, 2→4, 3→5. Any other index keeps 0.
        int sortType =0;

        // A cached page is returned as it is. Only missing pages are built from the arguments.
        BaseFragment fragment = getCachedFragment(i);

        if (fragment == null) {

            switch (i){
                case 0:
                    sortType = 0;
                    break;
                case 1:
                    sortType = 3;
                    break;
                case 2:
                    sortType = 4;
                    break;
                case 3:
                    sortType = 5;
                    break;
                default:
                    break;
            }
            // The empty postId leaves out the "category" argument. Prices of -1 match the child's
            // defaults for missing prices.
            TagsGoodsWaterfallFragment goodsWaterAdapter = TagsGoodsWaterfallFragment.newInstance(getSelectedTag(), "",sortType,-1,-1,innerGoodsFlag);
            return goodsWaterAdapter;
        }
        return (TagsGoodsWaterfallFragment) fragment;
    }

    @Override
    protected boolean isPreloadEnabled() {
        return false;
    }

    @Override
    protected void onPageSwitched(int newCurrentItem) {
        updateTabSelection(newCurrentItem);
    }

    /**
     * With arguments present but no "selectedTag" key, Bundle.getString returns null. "" is
     * returned only when there are no arguments at all.
     */
    public String getSelectedTag() {
        if(getArguments() != null) {
            return getArguments().getString("selectedTag");
        }
        return "";
    }

    public int getInnerGoodsFlag(){
        return  AndroidUtils.getIntOrDefault(getArguments(),"isInnerGoods",-1);
    }

    private View createTabLayout() {
        LinearLayout tabLayout = (LinearLayout) layoutInflater.inflate(R.layout.tag_tab_layout, null);
        tabLayout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tabContainer = (LinearLayout) tabLayout.findViewById(R.id.tab_container);
        bindTabItems();
        return tabLayout;
    }

    /**
     * Labels each child by its index: default, sales, and two price tabs that differ only in their
     * up or down arrow. Children past index 3 get no label but still get a click listener.
     */
    private void bindTabItems() {
        int count = tabContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View t = tabContainer.getChildAt(i);
            TextView tabItem = (TextView) t.findViewById(R.id.tv_title);
            switch (i) {
                case 0:
                    tabItem.setText("默认");
                    break;
                case 1:
                    tabItem.setText("销量");
                    break;
                case 2:
                    tabItem.setText("价格");
                    tabItem.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.price_up), null);
                    break;
                case 3:
                    tabItem.setText("价格");
                    tabItem.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.price_down), null);
                    break;
            }
            t.setOnClickListener(createTabClickListener(i));
        }
    }

    private DebouncedClickListener createTabClickListener(final int index) {
        return new TagsGoodsTabClickListener(this, index);
    }



    /**
     * Resets the previous tab's indicator, color and price arrow, then highlights the new tab. For
     * example, going from 2 to 3 gives tab 2 price_up again and tab 3 price_down_sel. Out-of-range
     * indices are skipped for drawing but are still stored.
     */
    private void updateTabSelection(int index) {
        if (selectedTab != -1 && selectedTab < tabContainer.getChildCount()) {
            View tabLayout = tabContainer.getChildAt(selectedTab);
            TextView tabItem = (TextView) tabLayout.findViewById(R.id.tv_title);
            tabLayout.findViewById(R.id.view_indicator).setVisibility(View.GONE);
            tabItem.setTextColor(resources.getColor(R.color.new_color));

            if (selectedTab == 3)
                tabItem.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable
                        (R.drawable.price_down), null);
            if (selectedTab == 2)
                tabItem.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable
                        (R.drawable.price_up), null);
        }
        if (index != -1 && index < tabContainer.getChildCount()) {

            View tabLayout = tabContainer.getChildAt(index);
            TextView tabItem = (TextView) tabLayout.findViewById(R.id.tv_title);
            tabLayout.findViewById(R.id.view_indicator).setVisibility(View.VISIBLE);
            tabItem.setTextColor(resources.getColor(R.color.text_dark));
            if (index == 3)
                tabItem.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable
                        (R.drawable.price_down_sel), null);
            if(index == 2)
                tabItem.setCompoundDrawablesWithIntrinsicBounds(null,null,resources.getDrawable(R.drawable.price_up_sel),null);
        }

        selectedTab = index;
    }


    /**
     * Requires non-null arguments, which newInstance provides. The arguments are updated before
     * the loop, so pages created afterwards also get the new tag.
     */
    public void setSelectedTag(String selectedTag) {
        int count = fragmentCache.size();
        getArguments().putString("selectedTag",selectedTag);
        for(int i = 0 ; i< count ; i++) {
            BaseFragment fragment = fragmentCache.valueAt(i);
            if(fragment instanceof TagsGoodsWaterfallFragment) {
                ((TagsGoodsWaterfallFragment)fragment).setTagAndReload(selectedTag);
            }
        }
    }
}
