/*
 * Debounced click handler that flips the fragment's discountSelected flag and applies the discount
 * filter with the new value.
 */
package com.dralalio.app.android.ui.page.user.coupon;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class DiscountToggleListener extends DebouncedClickListener
{

    final CouponListFragment fragment;

    DiscountToggleListener(CouponListFragment couponlistfragment)
    {
        fragment = couponlistfragment;
    }

    @Override
    public void onDebouncedClick(View view)
    {
        // XOR with true negates the flag, so each click alternates between on and off.
        fragment.discountSelected = fragment.discountSelected ^ true;
        fragment.applyDiscountFilter(fragment.discountSelected);
    }
}
