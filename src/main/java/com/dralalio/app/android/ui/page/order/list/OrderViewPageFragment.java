/*
 * Runs the order screen's pager: a header row of five title tabs and one OrderListFragment per
 * tab, each built with its own status filter and empty-list tip. Tab taps and page swipes both end
 * in selectTab, which restyles the tabs, moves the pager and reports the index to MyOrderActivity.
 * tabTitles and tabViews are parallel lists filled when the header is built. The page count comes
 * from tabTitles, so it stays zero until the header exists.
 */
package com.dralalio.app.android.ui.page.order.list;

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

public class OrderViewPageFragment extends BaseViewPagerFragment {

    /**
     * Parallel to tabTitles: index i holds the view for title i.
     */
    private List<LinearLayout> tabViews = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();

    private LinearLayout tabRoot;
    private LinearLayout tabRow;

    /**
     * Kept in step with currentIndex by selectTab; both start at the first tab.
     */
    String currentTab;//保存当前选中的tab
    private int currentIndex;

    public static OrderViewPageFragment newInstance(String tabName) {
        OrderViewPageFragment fragment = new OrderViewPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_tag", tabName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View createHeaderView() {
        return createTabBar();
    }

    @Override
    protected void onViewPagerReady() {
        if (viewPager != null) {
            viewPager.getAdapter().notifyDataSetChanged();

            // A missing tag opens the first tab. An unmatched tag leaves the index at 0, as set by
            // initTabTitles, so the first tab is still shown.
            String tagName = getArguments().getString("extra_tag");
            if (TextUtils.isEmpty(tagName)) {
                selectTab(resources.getString(R.string.order_tabs_name_five));
            } else {
                selectTab(tagName);
            }
        }
    }

    @Override
    protected int getPageCount() {
        // Zero until createTabBar has filled tabTitles, and five afterwards.
        return tabTitles.size();
    }

    @Override
    protected BaseFragment createFragment(int position) {
        // A cached page is reused as it is; otherwise a new list fragment gets the tip and
        // statuses for this position.
        BaseFragment in = getCachedFragment(position);
        if (in == null) {
            return OrderListFragment.newInstance(getEmptyTip(position), getStatusesForTab(position));
        } else {
            return (OrderListFragment) in;
        }
    }

    @Override
    protected void onViewsCreated() {
        super.onViewsCreated();
    }

    @Override
    protected boolean isPreloadEnabled() {
        return false;
    }

    @Override
    protected void onPageSwitched(int position) {
        // Swipes go through the tab title so they share selectTab with tab taps.
        selectTab(getTabTitle(position));
    }

    /**
     * Both schedule a lazy reload of every cached page except the one shown.
     */
    @Override
    protected void preloadNext() {
        scheduleLoadExcept(new int[]{ currentPage });
    }

    @Override
    protected void preloadPrevious() {
        scheduleLoadExcept(new int[]{ currentPage });
    }

    /**
     * Maps a tab position to the status filter passed to the list source: positions 0, 1 and 2 map
     * to themselves, 3 maps to 4 and 4 maps to 8, and any other position falls back to 0. For
     * example, the fourth tab loads orders with status 4.
     */
    private int[] getStatusesForTab(int position) {
        int[] status;
        switch (position) {
            case 0:
                status = new int[]{0};
                break;
            case 1:
                status = new int[]{1};
                break;
            case 2:
                status = new int[]{2};
                break;
            case 3:
                status = new int[]{4};
                break;
            case 4:
                status = new int[]{8};
                break;
            default:
                status = new int[]{0};
                break;
        }
        return status;
    }

    /**
     * Picks the no-data text for each of the five tabs, in the same position order as
     * getStatusesForTab; any other position gets an empty tip.
     */
    private String getEmptyTip(int position) {
        String tip;
        switch (position) {
            case 0:
                tip = "\u6682\u65e0\u8ba2\u5355";
                break;
            case 1:
                tip = "\u65e0\u5f85\u4ed8\u6b3e\u8ba2\u5355";
                break;
            case 2:
                tip = "\u65e0\u5f85\u53d1\u8d27\u8ba2\u5355";
                break;
            case 3:
                tip = "\u65e0\u5f85\u6536\u8d27\u8ba2\u5355";
                break;
            case 4:
                tip = "\u65e0\u5f85\u8bc4\u4ef7\u8ba2\u5355";
                break;
            default:
                tip = "";
                break;
        }
        return tip;
    }

    private String getTabTitle(int position) {
        // Throws IndexOutOfBoundsException for a position outside the built tabs.
        return tabTitles.get(position);
    }

    private View createTabBar() {
        tabRoot = new LinearLayout(activity);
        tabRoot.setOrientation(LinearLayout.VERTICAL);
        // The 45dp bar holds a 44dp tab row above a 1dp divider line.
        LinearLayout.LayoutParams dsnParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dpToPx(45.0F));
        tabRoot.setLayoutParams(dsnParams);
        tabRoot.setBackgroundColor(resources.getColor(R.color.cyzs_white));

        dsnParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dpToPx(44.0F));

        tabRow = new LinearLayout(activity);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);

        tabRoot.addView(tabRow, dsnParams);

        View line = new View(activity);
        line.setBackgroundColor(ContextCompat.getColor(activity, R.color.cyzs_bg_gray_5));
        dsnParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dpToPx(1.0F));
        tabRoot.addView(line, dsnParams);

        // Titles and their views are created here, so getPageCount and selectTab work only after
        // the header has been built.
        initTabTitles();
        return tabRoot;
    }

    private void initTabTitles() {
        tabTitles.add(resources.getString(R.string.order_tabs_name_five));
        tabTitles.add(resources.getString(R.string.order_tabs_name_one));
        tabTitles.add(resources.getString(R.string.order_tabs_name_left));
        tabTitles.add(resources.getString(R.string.order_tabs_name_two));
        tabTitles.add(resources.getString(R.string.order_tabs_name_three));

        // No tab is restyled here; the first selectTab call applies the selected look.
        currentTab = tabTitles.get(0);
        currentIndex = 0;
        buildTabViews();
    }

    private void buildTabViews() {
        if (tabTitles == null) {
            return;
        }
        // Clearing first means a rebuild replaces the tab views instead of adding a second set.
        tabRow.removeAllViews();
        tabViews.clear();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ScreenUtils.dpToPx(44.0F));
        // A weight of 1 on every tab shares the row's spare width equally among them.
        params.weight = 1.0f;
        params.gravity = Gravity.CENTER;

        for (String title : tabTitles) {
            LinearLayout tabView = (LinearLayout) layoutInflater.inflate(R.layout.text_with_bottom_line_item, null);
            tabView.setOrientation(LinearLayout.VERTICAL);
            tabView.setGravity(Gravity.CENTER);
            TextView titleTxt = (TextView) tabView.findViewById(R.id.titleTxt);
            titleTxt.setText(title);
            tabView.setOnClickListener(createTabClickListener(title));
            tabRow.addView(tabView, params);
            tabViews.add(tabView);
        }

    }

    private DebouncedClickListener createTabClickListener(final String title) {
        return new OrderPageClickListener(this, title);
    }

    /**
     * Moves the pager to the matched tab and records its index in the activity's query params; a
     * title that matches no tab keeps the current one.
     */
    void selectTab(String title) {
        // A null or unknown title gives -1. The styles and the stored index then stay as they
        // were, but the pager is still moved back to the current index.
        int i = indexOfTab(title);
        boolean shouldSelected = i != -1;

        if (shouldSelected) {
            //reset old
            LinearLayout lastView = tabViews.get(currentIndex);
            TextView titleTxt = (TextView) lastView.findViewById(R.id.titleTxt);
            titleTxt.setTextColor(resources.getColor(R.color.cyzs_color_text_gray_2));
            titleTxt.setTextSize(15);
            titleTxt.getPaint().setFakeBoldText(false);
            View bottomLine = lastView.findViewById(R.id.bottomLineView);
            bottomLine.setVisibility(View.INVISIBLE);
            //select new
            LinearLayout selectedTabView = tabViews.get(i);
            titleTxt = (TextView) selectedTabView.findViewById(R.id.titleTxt);
            // The selected look is the main color, 16sp instead of 15sp, fake bold text and a
            // visible bottom line.
            titleTxt.setTextColor(resources.getColor(R.color.cyzs_color_main));
            titleTxt.setTextSize(16);
            titleTxt.getPaint().setFakeBoldText(true);
            bottomLine = selectedTabView.findViewById(R.id.bottomLineView);
            bottomLine.setVisibility(View.VISIBLE);
            currentTab = title;
            currentIndex = i;
        }

        viewPager.setCurrentItem(currentIndex);
        // Keeps MyOrderActivity's queryParams on the same index; for example, selecting the third
        // tab writes currentSwitchIndex=2.
        if (activity instanceof MyOrderActivity) {
            MyOrderActivity mActivity = (MyOrderActivity) activity;
            mActivity.setSwitchIndex(currentIndex);
        }
    }

    /**
     * Linear search by equals: the first match wins, and no match returns -1.
     */
    private int indexOfTab(String title) {
        int index = -1;
        for (int i = 0; i < tabTitles.size(); i++) {
            String item = tabTitles.get(i);
            if (item.equals(title)) {
                index = i;
                break;
            }
        }
        return index;
    }
}
