/*
 * Opens the cart screen on a debounced tap, passing the held CMBCWebActivity to
 * CYZSCartActivity.start as the context it starts from.
 */
package com.dralalio.app.android.ui.page.web;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.cart.CYZSCartActivity;

/**
 * 点击进入购物车
 */
class CMBCCartClickListener extends DebouncedClickListener {

    final CMBCWebActivity activity;

    CMBCCartClickListener(CMBCWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        CYZSCartActivity.start(activity);
    }
}
