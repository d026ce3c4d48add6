/*
 * Opens the more-link of a SearchCombineEmptyView when tapped. It first asks the view to record
 * the click through trackClick, then routes that view's item.moreLink through DeepLinkRouter.
 */
package com.dralalio.app.android.ui.page.search.combine.views;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class EmptyClickListener extends DebouncedClickListener {

    final SearchCombineEmptyView emptyView;

    EmptyClickListener(SearchCombineEmptyView emptyView) {
        this.emptyView = emptyView;
    }

    @Override
    public void onDebouncedClick(View v) {
        emptyView.trackClick();
        DeepLinkRouter.openUri(emptyView.item.moreLink, emptyView.getContext(), true);
    }
}
