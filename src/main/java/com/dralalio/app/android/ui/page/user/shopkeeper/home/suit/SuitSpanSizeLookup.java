/*
 * Sets span widths for the suit grid. Items of view type 0 take one span, and every other view
 * type takes the value returned by fragment.setupRefresh().
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suit;

import android.support.v7.widget.GridLayoutManager;

import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;

class SuitSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final ShopKeeperSuitFragment fragment;
    final CYZSHeaderAndFooterRecyclerView recyclerView;

    SuitSpanSizeLookup(ShopKeeperSuitFragment fragment, CYZSHeaderAndFooterRecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getSpanSize(int position) {
        // The adapter is looked up on every call, so the current adapter's view types decide the
        // span.
        return recyclerView.getAdapter().getItemViewType(position) == 0 ? 1 : fragment.setupRefresh();
    }
}
