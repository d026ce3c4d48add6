/*
 * Pager fragment for the coupon pages that uses a custom row of tabs as its title view.
 * createTitleView builds the row from three tab names, and getPageCount and createFragment size
 * the pager and fill it with CouponListFragment pages by index. Each page change goes to
 * selectTab, which restyles the old and new tabs, records the selection and clears the discount
 * filter. Tab clicks and the coupon_extra_tag argument both move the pager with setCurrentItem.
 */
package com.dralalio.app.android.ui.page.user.coupon;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.base.fragment.PagerFragment;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CouponTabFragment extends PagerFragment
{

    private LinearLayout tabContainer;
    /**
     * Name of the selected tab; CouponTabClickListener reads it to skip clicks on the current tab.
     */
    String selectedTag;
    /**
     * Index of the tab now styled as selected; selectTab resets this tab to grey before it styles
     * the new one.
     */
    private int selectedIndex;
    /**
     * Kept parallel to tabNames: tabViews.get(i) is the view for tabNames.get(i).
     */
    private List<LinearLayout> tabViews;
    /**
     * Its order sets the page indices, and getPageCount returns its size.
     */
    List<String> tabNames;

    public CouponTabFragment()
    {
        tabViews = new ArrayList<>();
        tabNames = new ArrayList<>();
    }

    /**
     * Adds tabs in the order of the my_coupon_all, my_coupon_business and my_coupon_platform
     * strings, so index 0 is the first string; tab 0 starts selected.
     */
    private void addDefaultTabs()
    {
        tabNames.add(resources.getString(R.string.my_coupon_all));
        tabNames.add(resources.getString(R.string.my_coupon_business));
        tabNames.add(resources.getString(R.string.my_coupon_platform));
        selectedTag = tabNames.get(0);
        selectedIndex = 0;
        populateTabs();
    }

    private DebouncedClickListener createTabClickListener(String s)
    {
        return new CouponTabClickListener(this, s);
    }

    private View initViews()
    {
        tabContainer = new LinearLayout(activity);
        // Orientation 0 is horizontal; width -1 is MATCH_PARENT, with a height of 45dp.
        tabContainer.setOrientation(0);
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(-1, ScreenUtils.dpToPx(45F));
        tabContainer.setLayoutParams(layoutparams);
        tabContainer.setBackgroundColor(resources.getColor(R.color.white));
        // tabContainer must exist before this call, because populateTabs adds views to it.
        addDefaultTabs();
        return tabContainer;
    }

    private void populateTabs()
    {
        if (tabNames == null)
        {
            return;
        }
        // Clearing both lists first keeps tabViews aligned with tabNames if this runs again.
        tabContainer.removeAllViews();
        tabViews.clear();
        // Width -2 is WRAP_CONTENT, but weight 1 splits the row width equally among the tabs;
        // gravity 17 is CENTER.
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(-2, ScreenUtils.dpToPx(45F));
        layoutparams.weight = 1.0F;
        layoutparams.gravity = 17;
        Iterator<String> iterator = tabNames.iterator();
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            String s = iterator.next();
            // Inflated without a parent, so addView applies the shared layout params; orientation
            // 1 is vertical.
            View view = layoutInflater.inflate(R.layout.order_tag_item_lay, null);
            ((LinearLayout)view).setOrientation(1);
            ((LinearLayout)view).setGravity(17);
            ((TextView)view.findViewById(R.id.tag_txt)).setText(s);
            // Each listener captures its own tab name and later looks it up in tabNames.
            view.setOnClickListener(createTabClickListener(s));
            tabContainer.addView(view, layoutparams);
            tabViews.add((LinearLayout)view);
        } while (true);
    }

    private void selectTab(int i)
    {
        if (i != -1)
        {
            // The previous tab gets grey text and an INVISIBLE (4) selected_view; the new tab gets
            // purple text and a VISIBLE (0) selected_view. For example, a move from 0 to 2
            // restyles tabViews 0 and then 2.
            View tab = tabViews.get(selectedIndex);
            ((TextView)tab.findViewById(R.id.tag_txt)).setTextColor(resources.getColor(R.color.cyzs_gray_666666));
            tab.findViewById(R.id.selected_view).setVisibility(4);
            tab = tabViews.get(i);
            ((TextView)tab.findViewById(R.id.tag_txt)).setTextColor(resources.getColor(R.color.cyzs_purple_D075EA));
            tab.findViewById(R.id.selected_view).setVisibility(0);
        }
        selectedTag = tabNames.get(i);
        selectedIndex = i;
        // Keeps the pager in step when selectTab is called directly, as in onViewPagerReady when
        // no tag is given.
        viewPager.setCurrentItem(selectedIndex);
        // The discount filter is cleared only when onStateStart returns a CouponListFragment.
        if (onStateStart() != null && (onStateStart() instanceof CouponListFragment))
        {
            ((CouponListFragment)onStateStart()).clearDiscountFilter();
        }
    }

    /**
     * Stores the tag as an argument; onViewPagerReady later matches it against the tab names.
     */
    public static CouponTabFragment newInstance(String s)
    {
        CouponTabFragment coupontabfragment = new CouponTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("coupon_extra_tag", s);
        coupontabfragment.setArguments(bundle);
        return coupontabfragment;
    }

    @Override
    protected BaseFragment createFragment(int i)
    {
        // Reuses a cached fragment for index i when there is one, and otherwise creates a
        // CouponListFragment for that index.
        BaseFragment fragment = getCachedFragment(i);
        if (fragment == null)
        {
            return CouponListFragment.newInstance(i);
        } else
        {
            return (CouponListFragment)fragment;
        }
    }

    @Override
    protected View createTitleView()
    {
        return initViews();
    }

    @Override
    protected int getPageCount()
    {
        return tabNames.size();
    }

    @Override
    protected void onPageSelected(int i)
    {
        selectTab(i);
    }

    @Override
    protected void onViewPagerReady()
    {
        if (viewPager == null)
        {
            return;
        }
        // Notifies the adapter so that it picks up getPageCount, which now reflects the tabs built
        // in the title view.
        viewPager.getAdapter().notifyDataSetChanged();
        // An unknown tag falls back to page 0; with no tag, selectTab(0) styles the first tab
        // directly.
        String s = getArguments().getString("coupon_extra_tag");
        if (!TextUtils.isEmpty(s))
        {
            int i = tabNames.indexOf(s);
            if (i == -1)
            {
                i = 0;
            }
            viewPager.setCurrentItem(i);
            return;
        } else
        {
            selectTab(0);
            return;
        }
    }
}
