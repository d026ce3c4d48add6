/*
 * Debounced tap handler that opens the cart page through CYZSCartActivity.start, using the context
 * given at construction rather than the tapped view's.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.cart.CYZSCartActivity;

/**
 * Tapping the cart icon (CartImageView) opens the cart page.
 */
class CartClickListener extends DebouncedClickListener {

    final CartImageView view;
    final Context context;

    CartClickListener(CartImageView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onDebouncedClick(View v) {
        CYZSCartActivity.start(context);
    }
}
