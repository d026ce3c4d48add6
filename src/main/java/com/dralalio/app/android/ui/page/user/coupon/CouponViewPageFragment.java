/*
 * Hosts the three coupon lists in a view pager under a tab bar built in code. The tab titles
 * double as tags: the starting tag from the arguments and each tab's click are matched against
 * them to choose a page. selectTab unstyles the old tab and styles the new one, records the
 * current tag and index, moves the pager and asks the shown list to collapse. It runs on page
 * switches and when no starting tag is given.
 */
package com.dralalio.app.android.ui.page.user.coupon;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.base.fragment.BaseViewPagerFragment;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponViewPageFragment extends BaseViewPagerFragment {

    private LinearLayout tabContainer;
    private LinearLayout tabLayout;
    /**
     * Holds one view per title in the same order as tabTitles, so a single index serves both.
     */
    private List<LinearLayout> tabViews = new ArrayList<>();
    List<String> tabTitles = new ArrayList<>();

    /**
     * Title of the selected tab; TabClickListener compares against it to skip taps on the tab
     * already shown.
     */
    String currentTag;
    /**
     * Index of the styled tab, which selectTab unstyles on its next call.
     */
    private int currentIndex;

    public static CouponViewPageFragment newInstance(String currentTag) {
        CouponViewPageFragment fragment = new CouponViewPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("coupon_extra_tag", currentTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View createHeaderView() {
        // Building the tab bar fills tabTitles, so getPageCount is 0 until this has run.
        return createTabBar();
    }

    @Override
    protected int getPageCount() {
        return tabTitles.size();
    }

    @Override
    protected void onViewPagerReady() {
        if (viewPager != null) {
            // The page count only becomes non-zero once the tab bar is built, so the adapter is
            // told to count again.
            viewPager.getAdapter().notifyDataSetChanged();

            // 选择默认页
            String currentTag = getArguments().getString("coupon_extra_tag");
            if (!TextUtils.isEmpty(currentTag)) {
                // An unknown tag falls back to the first page.
                int index = tabTitles.indexOf(currentTag);
                viewPager.setCurrentItem(index == -1 ? 0 : index);
            } else {
                selectTab(0);
            }
        }
    }

    @Override
    protected BaseFragment createFragment(int position) {
        BaseFragment fragment = getCachedFragment(position);
        // A new list gets its page position as its coupon type.
        return fragment == null ? CouponListFragment.newInstance(position) : (CouponListFragment) fragment;
    }

    @Override
    protected void onPageSwitched(int position) {
        selectTab(position);
    }


    private View createTabBar() {
        tabContainer = new LinearLayout(activity);
        tabContainer.setOrientation(LinearLayout.VERTICAL);
        // The 45dp height fits the 44dp tab row plus the 1dp divider under it.
        LinearLayout.LayoutParams tabContainerParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ScreenUtils.dpToPx(45));
        tabContainer.setLayoutParams(tabContainerParams);
        tabContainer.setBackgroundColor(resources.getColor(R.color.common_white_color));
        LinearLayout.LayoutParams tabLayoutParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ScreenUtils.dpToPx(44));
        tabLayout = new LinearLayout(activity);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.addView(tabLayout, tabLayoutParams);

        View divider = new View(activity);
        divider.setBackgroundColor(ContextCompat.getColor(activity, R.color.common_item_divider_color));
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(1));
        tabContainer.addView(divider, dividerParams);

        initTabs();
        return tabContainer;
    }

    /**
     * 初始化标签
     */
    private void initTabs() {
        tabTitles.add(resources.getString(R.string.coupon_available));
        tabTitles.add(resources.getString(R.string.coupon_used));
        tabTitles.add(resources.getString(R.string.coupon_overtime));
        currentTag = tabTitles.get(0);
        currentIndex = 0;
        buildTabViews();
    }

    /**
     * 生成标签视图
     */
    private void buildTabViews() {
        if (tabTitles == null) return;
        tabLayout.removeAllViews();
        tabViews.clear();

        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ScreenUtils.dpToPx(44));
        // Weight 1 on each tab splits the row evenly, a third each for three titles.
        params.weight = 1;
        params.gravity = Gravity.CENTER;
        for (String title : tabTitles) {
            // Inflated without a parent, so the params given to addView set its size.
            LinearLayout tabView = (LinearLayout) layoutInflater.inflate(R.layout.view_mp_tab_item, null);
            tabView.setOrientation(LinearLayout.VERTICAL);
            tabView.setGravity(Gravity.CENTER);
            TextView tabTitle = (TextView) tabView.findViewById(R.id.tab_item_text);
            tabTitle.setText(title);
            // Each tab's listener carries that tab's title as the tag to match.
            tabView.setOnClickListener(createTabClickListener(title));
            tabLayout.addView(tabView, params);
            tabViews.add(tabView);
        }
    }


    private DebouncedClickListener createTabClickListener(String title) {
        return new TabClickListener(this, title);
    }

    private void selectTab(int position) {
        // 取消前面选择
        if (position != -1) {
            // The previous tab is found through currentIndex, so that field has to be updated
            // after every restyle, as done below.
            View oldView = tabViews.get(currentIndex);
            TextView oldTitle = (TextView) oldView.findViewById(R.id.tab_item_text);
            oldTitle.setTextColor(resources.getColor(R.color.common_text_color_3));
            // Sizes are in sp: 15 for idle tabs and 16 in bold for the chosen one.
            oldTitle.setTextSize(15);
            oldTitle.getPaint().setFakeBoldText(false);
            View oldIndicator = oldView.findViewById(R.id.tab_item_bar);
            oldIndicator.setVisibility(View.INVISIBLE);
            // 设置现在的选择
            View newView = tabViews.get(position);
            TextView newTitle = (TextView) newView.findViewById(R.id.tab_item_text);
            newTitle.setTextColor(resources.getColor(R.color.common_text_color_1));
            newTitle.setTextSize(16);
            newTitle.getPaint().setFakeBoldText(true);
            View newIndicator = newView.findViewById(R.id.tab_item_bar);
            newIndicator.setVisibility(View.VISIBLE);
        }

        currentTag = tabTitles.get(position);
        currentIndex = position;
        viewPager.setCurrentItem(currentIndex);
        // The list now shown collapses its expanded expiry section, if it has one.
        if (getCurrentFragment() != null && getCurrentFragment() instanceof CouponListFragment) {
            ((CouponListFragment) getCurrentFragment()).onRefreshIfNeeded();
        }
    }
}
