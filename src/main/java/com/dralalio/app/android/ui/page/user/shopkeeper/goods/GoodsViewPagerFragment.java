/*
 * Hosts four pages of one user's goods with a header of four tabs above them; each page uses the
 * same user, category and subcategory under a different sort code. onCreate reads the arguments
 * written by newInstance, and the overrides supply the header, the page count and each page.
 * onViewPagerReady and onPageSwitched both restyle the header through updateTabStyles. setCategory
 * changes the category of every cached page and of pages made later, which is how AllGoodsActivity
 * applies a new filter.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.goods;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.base.fragment.BaseViewPagerFragment;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

/**
 * A header of four sort tabs over a pager. Each page is a
 * ShopkeeperGoodsFragment for the same user and category, with a different sort code.
 */
public class GoodsViewPagerFragment extends BaseViewPagerFragment {

    /**
     * userId, tab, category and subcategory come from the arguments, and category changes later
     * through setCategory.
     */
    private String userId;
    /**
     * Page shown and styled first; a value outside 0 to 3 leaves the header unstyled.
     */
    private int tab;
    private int category;
    private String subcategory;

    /**
     * Labels, sort icons and underlines are bound in createHeaderView and restyled only by
     * updateTabStyles.
     */
    private TextView labelTab0;
    private TextView labelTab1;
    private TextView labelTab2;
    private TextView labelTab3;

    private ImageView sortIconLeft;
    private ImageView sortIconRight;

    private View underlineTab0;
    private View underlineTab1;
    private View underlineTab2;
    private View underlineTab3;

    /**
     * These argument keys must match the ones read in onCreate.
     */
    public static GoodsViewPagerFragment newInstance(String userId, int tab, int category, String subcategory) {
        GoodsViewPagerFragment fragment = new GoodsViewPagerFragment();
        Bundle args = new Bundle();
        args.putString("cyzs_userid", userId);
        args.putInt("tab", tab);
        args.putInt("category", category);
        args.putString("subcategory", subcategory);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Missing keys fall back to empty strings and 0. With no arguments at all, the fields keep
        // null and 0.
        if (arguments != null) {
            userId = AndroidUtils.getStringOrDefault(arguments, "cyzs_userid", "");
            tab = AndroidUtils.getIntOrDefault(arguments, "tab", 0);
            category = AndroidUtils.getIntOrDefault(arguments, "category", 0);
            subcategory = AndroidUtils.getStringOrDefault(arguments, "subcategory", "");
        }
    }

    @Override
    protected View createHeaderView() {
        // Inflates the tab header, adjusts which parts show, and gives each tab a click listener.
        View tabHeaderView = layoutInflater.inflate(R.layout.viewpager_item_goods_indicator, null, false);

        labelTab0 = (TextView) tabHeaderView.findViewById(R.id.label_tab_0);
        labelTab1 = (TextView) tabHeaderView.findViewById(R.id.label_tab_1);
        labelTab2 = (TextView) tabHeaderView.findViewById(R.id.label_tab_2);
        labelTab3 = (TextView) tabHeaderView.findViewById(R.id.label_tab_3);

        sortIconLeft = (ImageView) tabHeaderView.findViewById(R.id.sort_icon_left);
        sortIconRight = (ImageView) tabHeaderView.findViewById(R.id.sort_icon_right);

        underlineTab0 = tabHeaderView.findViewById(R.id.underline_tab_0);
        underlineTab1 = tabHeaderView.findViewById(R.id.underline_tab_1);
        underlineTab2 = tabHeaderView.findViewById(R.id.underline_tab_2);
        underlineTab3 = tabHeaderView.findViewById(R.id.underline_tab_3);

        // Only tabs 0 and 2 get their text here; tabs 1 and 3 keep the text from the layout.
        labelTab0.setText(R.string.sort_goods_time);
        labelTab2.setText(R.string.sort_goods_secondary);

        // Hides two spacer views and shows the fourth tab and both sort icons, so all four tabs
        // and both icons appear.
        tabHeaderView.findViewById(R.id.empty_view_0).setVisibility(View.GONE);
        tabHeaderView.findViewById(R.id.empty_view_1).setVisibility(View.GONE);
        tabHeaderView.findViewById(R.id.tab_view_3).setVisibility(View.VISIBLE);
        sortIconLeft.setVisibility(View.VISIBLE);
        sortIconRight.setVisibility(View.VISIBLE);

        tabHeaderView.findViewById(R.id.tab_view_0).setOnClickListener(new FirstTabClickListener(this));
        tabHeaderView.findViewById(R.id.tab_view_1).setOnClickListener(new SecondTabClickListener(this));
        tabHeaderView.findViewById(R.id.tab_view_2).setOnClickListener(new ThirdTabClickListener(this));
        // The fourth tab uses GoodsTabSwitchClickListener rather than a page-select listener like
        // the other three.
        tabHeaderView.findViewById(R.id.tab_view_3).setOnClickListener(new GoodsTabSwitchClickListener(this));

        // The header height is fixed at 40dp.
        tabHeaderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dpToPx(40.0F)));

        return tabHeaderView;
    }

    @Override
    protected void onViewPagerReady() {
        // The null check guards the base class's viewPager, but the header is styled for tab
        // either way.
        if (viewPager != null) {
            viewPager.setCurrentItem(tab);
        }

        updateTabStyles(tab);
    }

    @Override
    protected boolean isPreloadEnabled() {
        // No preloading of the other cached pages on a page change.
        return false;
    }

    @Override
    protected int getPageCount() {
        // Must stay equal to the number of cases handled in createFragment and updateTabStyles.
        return 4;
    }

    @Override
    protected BaseFragment createFragment(int position) {
        // A cached page is returned as it is, keeping its list instead of making a new fragment.
        BaseFragment fragment = getCachedFragment(position);
        ShopkeeperGoodsFragment pageFragment;
        if (fragment == null) {
            // Positions map to sort codes 0 to 1, 1 to 2, 2 to 4 and 3 to 8, and any other
            // position falls back to 1. For example, position 2 makes a page with sort 4 for the
            // current category field, so a page first built after setCategory already carries the
            // new id.
            switch (position) {
                case 0:
                    pageFragment = ShopkeeperGoodsFragment.newInstance(userId, 1, category, subcategory);
                    break;
                case 1:
                    pageFragment = ShopkeeperGoodsFragment.newInstance(userId, 2, category, subcategory);
                    break;
                case 2:
                    pageFragment = ShopkeeperGoodsFragment.newInstance(userId, 4, category, subcategory);
                    break;
                case 3:
                    pageFragment = ShopkeeperGoodsFragment.newInstance(userId, 8, category, subcategory);
                    break;
                default:
                    pageFragment = ShopkeeperGoodsFragment.newInstance(userId, 1, category, subcategory);
                    break;
            }
        } else {
            pageFragment = (ShopkeeperGoodsFragment) fragment;
        }
        return pageFragment;
    }

    @Override
    protected void onPageSwitched(int position) {
        updateTabStyles(position);
    }

    /**
     * The selected tab gets 15sp rose-red text and a visible underline, and every other tab gets
     * 13sp gray text with no underline. The left sort icon shows its ascending image only on tab 2
     * and the right one only on tab 3; otherwise both show the normal image. Positions outside 0
     * to 3 match no case and change nothing.
     */
    private void updateTabStyles(int position) {
        switch (position) {
            case 0:
                labelTab0.setTextSize(15);
                labelTab0.setTextColor(ContextCompat.getColor(getContext(), R.color.rose_red));
                underlineTab0.setVisibility(View.VISIBLE);

                labelTab1.setTextSize(13);
                labelTab1.setTextColor(ContextCompat.getColor(getContext(), R.color.common_gray));
                underlineTab1.setVisibility(View.GONE);

                labelTab2.setTextSize(13);
                labelTab2.setTextColor(ContextCompat.getColor(getContext(), R.color.common_gray));
                underlineTab2.setVisibility(View.GONE);
                sortIconLeft.setImageResource(R.drawable.ic_sort_price_normal);

                labelTab3.setTextSize(13);
                labelTab3.setTextColor(ContextCompat.getColor(getContext(), R.color.common_gray));
                underlineTab3.setVisibility(View.GONE);
                sortIconRight.setImageResource(R.drawable.ic_sort_hot_normal);
                break;
            case 1:
                labelTab0.setTextSize(13);
                labelTab0.setTextColor(ContextCompat.getColor(getContext(), R.color.common_gray));
                underlineTab0.setVisibility(View.GONE);

                labelTab1.setTextSize(15);
                labelTab1.setTextColor(ContextCompat.getColor(getContext(), R.color.rose_red));
                underlineTab1.setVisibility(View.VISIBLE);

                labelTab2.setTextSize(13);
                labelTab2.setTextColor(ContextCompat.getColor(getContext(), R.color.common_gray));
                underlineTab2.setVisibility(View.GONE);
                sortIconLeft.setImageResource(R.drawable.ic_sort_price_normal);

                labelTab3.setTextSize(13);
                labelTab3.setTextColor(ContextCompat.getColor(getContext(), R.color.common_gray));
                underlineTab3.setVisibility(View.GONE);
                sortIconRight.setImageResource(R.drawable.ic_sort_hot_normal);
                break;
            case 2:
                labelTab0.setTextSize(13);
                labelTab0.setTextColor(ContextCompat.getColor(getContext(), R.color.common_gray));
                underlineTab0.setVisibility(View.GONE);

                labelTab1.setTextSize(13);
                labelTab1.setTextColor(ContextCompat.getColor(getContext(), R.color.common_gray));
                underlineTab1.setVisibility(View.GONE);

                labelTab2.setTextSize(15);
                labelTab2.setTextColor(ContextCompat.getColor(getContext(), R.color.rose_red));
                underlineTab2.setVisibility(View.VISIBLE);
                sortIconLeft.setImageResource(R.drawable.ic_sort_price_asc);

                labelTab3.setTextSize(13);
                labelTab3.setTextColor(ContextCompat.getColor(getContext(), R.color.common_gray));
                underlineTab3.setVisibility(View.GONE);
                sortIconRight.setImageResource(R.drawable.ic_sort_hot_normal);
                break;
            case 3:
                labelTab0.setTextSize(13);
                labelTab0.setTextColor(ContextCompat.getColor(getContext(), R.color.common_gray));
                underlineTab0.setVisibility(View.GONE);

                labelTab1.setTextSize(13);
                labelTab1.setTextColor(ContextCompat.getColor(getContext(), R.color.common_gray));
                underlineTab1.setVisibility(View.GONE);

                labelTab2.setTextSize(13);
                labelTab2.setTextColor(ContextCompat.getColor(getContext(), R.color.common_gray));
                underlineTab2.setVisibility(View.GONE);
                sortIconLeft.setImageResource(R.drawable.ic_sort_price_normal);

                labelTab3.setTextSize(15);
                labelTab3.setTextColor(ContextCompat.getColor(getContext(), R.color.rose_red));
                underlineTab3.setVisibility(View.VISIBLE);
                sortIconRight.setImageResource(R.drawable.ic_sort_hot_asc);
                break;
        }
    }

    /**
     * Ignores an id equal to the current one. Otherwise it stores the id so pages created later
     * start with it, then pushes it to each cached page, which scrolls to the top and reloads. The
     * cast holds because createFragment returns only ShopkeeperGoodsFragment pages.
     */
    public void setCategory(int category) {
        if (category != this.category) {
            this.category = category;
            for (int i = 0, size = fragmentCache.size(); i < size; i++) {
                int key = fragmentCache.keyAt(i);
                ShopkeeperGoodsFragment fragment = (ShopkeeperGoodsFragment) fragmentCache.get(key);
                if (fragment != null) {
                    fragment.setCategoryId(category);
                }
            }
        }
    }
}
