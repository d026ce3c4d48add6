package com.dralalio.app.android.ui.page.cart.fragment;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * Click handler of the empty-state refresh button: loads the cart again.
 */
class RefreshClickListener extends DebouncedClickListener {

    final CYZSCartFragment fragment;

    RefreshClickListener(CYZSCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        fragment.onLoadFailed();
    }

}
