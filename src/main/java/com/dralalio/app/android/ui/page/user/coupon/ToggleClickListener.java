/*
 * Expands or collapses a coupon list's expiry section when its header is tapped, by flipping the
 * fragment's flag and reloading the first page with it.
 */
package com.dralalio.app.android.ui.page.user.coupon;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ToggleClickListener extends DebouncedClickListener {

    final CouponListFragment fragment;

    ToggleClickListener(CouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        fragment.expanded = !fragment.expanded;
        fragment.setFooterVisible(fragment.expanded);
    }
}
