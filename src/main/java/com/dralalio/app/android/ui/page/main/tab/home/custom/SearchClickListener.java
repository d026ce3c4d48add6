/*
 * Debounced handler for the navibar search icon that starts a search from the navibar's context.
 */
package com.dralalio.app.android.ui.page.main.tab.home.custom;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.SearchTipsManager;

public final class SearchClickListener extends DebouncedClickListener {
    final HomePageNavibarView navibar;

    SearchClickListener(HomePageNavibarView homePageNavibarView) {
        this.navibar = homePageNavibarView;
    }

    @Override // com.dralalio.app.android.listener.DebouncedClickListener
    public void onDebouncedClick(View view) {
        // The second argument is a fixed string literal, the same on every click.
        SearchTipsManager.startSearch(this.navibar.getContext(), "动态");
    }
}
