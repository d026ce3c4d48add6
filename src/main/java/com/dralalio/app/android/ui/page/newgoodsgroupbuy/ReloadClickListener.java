/*
 * On a debounced tap, hides the fragment's backToTopView and then calls the fragment's refresh
 * with true.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ReloadClickListener extends DebouncedClickListener {

    final NewGoodsGroupBuyListFragment fragment;

    ReloadClickListener(NewGoodsGroupBuyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        fragment.backToTopView.setVisibility(View.GONE);
        fragment.refresh(true);
    }
}
