/*
 * Debounced tap on the empty view: hides it and reloads the sub page from the network with the
 * loading indicator shown.
 */
package com.dralalio.app.android.ui.page.icy.home.goods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ReloadClickListener extends DebouncedClickListener {

    final ICYAllGoodsSubFragment fragment;

    ReloadClickListener(ICYAllGoodsSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        fragment.emptyView.setVisibility(View.GONE);
        fragment.reload(true);
    }
}
