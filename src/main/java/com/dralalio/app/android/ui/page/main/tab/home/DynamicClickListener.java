/*
 * On each debounced click, starts a search with a fixed keyword from the top layout's context. The
 * clicked view itself is not used.
 */
package com.dralalio.app.android.ui.page.main.tab.home;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.SearchTipsManager;

public final class DynamicClickListener extends DebouncedClickListener {
    final HomePageTopLayout layout;

    DynamicClickListener(HomePageTopLayout homePageTopLayout) {
        this.layout = homePageTopLayout;
    }

    @Override
    public void onDebouncedClick(View view) {
        SearchTipsManager.startSearch(this.layout.getContext(), "动态");
    }
}
