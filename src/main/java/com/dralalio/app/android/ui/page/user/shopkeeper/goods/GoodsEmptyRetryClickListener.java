/*
 * Retries a goods load from the empty view by hiding that view and rerunning the fragment's load.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.goods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class GoodsEmptyRetryClickListener extends DebouncedClickListener {
    final ShopkeeperGoodsFragment fragment;

    GoodsEmptyRetryClickListener(ShopkeeperGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        fragment.emptyView.setVisibility(View.GONE);
        // The empty view is hidden first; if the load fails again, the updater shows it once more.
        fragment.onDone();
    }
}
