/*
 * Debounced click handler for one coupon tab that moves the fragment's ViewPager to the page whose
 * name equals this tag.
 */
package com.dralalio.app.android.ui.page.user.coupon;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class CouponTabClickListener extends DebouncedClickListener
{

    final CouponTabFragment fragment;
    final String tag;

    CouponTabClickListener(CouponTabFragment coupontabfragment, String s)
    {
        fragment = coupontabfragment;
        tag = s;
    }

    @Override
    public void onDebouncedClick(View view)
    {
        // An empty tag or the already selected tag does nothing; a tag missing from tabNames gives
        // -1 and is also ignored.
        if (TextUtils.isEmpty(tag) || tag.equals(fragment.selectedTag))
        {
            return;
        }
        int i = fragment.tabNames.indexOf(tag);
        if (i != -1)
        {
            fragment.viewPager.setCurrentItem(i);
        }
    }
}
