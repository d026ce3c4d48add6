/*
 * After a debounced click, it opens search through SearchTipsManager on the fragment's context,
 * passing a fixed category label string.
 */
package com.dralalio.app.android.ui.page.main.tab.market;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.SearchTipsManager;

public final class ProductClickListener extends DebouncedClickListener {
    final MarketTabFragment fragment;

    ProductClickListener(MarketTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        SearchTipsManager.startSearch(this.fragment.getContext(), "单品");
    }
}
