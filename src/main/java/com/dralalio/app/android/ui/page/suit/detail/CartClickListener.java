/*
 * Handles the cart button on the detail screen; bindSuit sets it, and each debounced click opens
 * the cart activity using the detail activity as the context.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.cart.CYZSCartActivity;

class CartClickListener extends DebouncedClickListener {

    final DPYXNewDetailActivity activity;

    CartClickListener(DPYXNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View targetView) {
        CYZSCartActivity.start(activity);
    }
}
