/*
 * Checkout button handler: with no items chosen for purchase it shows a toast, otherwise it calls
 * loadCheckCompute; repeated taps are filtered by the debounced base class.
 */
package com.dralalio.app.android.ui.page.cart.fragment;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class CheckoutClickListener extends DebouncedClickListener {

    final CYZSCartFragment fragment;

    CheckoutClickListener(CYZSCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (fragment.buySkus.isEmpty()) {
            ImageLoadUtils.showResToast(R.string.no_cart_choose_sku);
        } else {
            fragment.loadCheckCompute();
        }
    }

}
