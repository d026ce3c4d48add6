/*
 * Moves the coupon pager to the tab whose title matches this listener's tag. Taps on the current
 * tab or an unknown tag do nothing.
 */
package com.dralalio.app.android.ui.page.user.coupon;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class TabClickListener extends DebouncedClickListener {

    final CouponViewPageFragment fragment;
    final String tag;

    TabClickListener(CouponViewPageFragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (!TextUtils.isEmpty(tag) && !tag.equals(fragment.currentTag)) {
            int newTab = fragment.tabTitles.indexOf(tag);
            // Only the pager is moved here; tab styling is left to selectTab, which the fragment
            // calls from onPageSwitched.
            if (newTab != -1) {
                // 直接修改viewpager
                fragment.viewPager.setCurrentItem(newTab);
            }
        }
    }
}
