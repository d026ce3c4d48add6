/*
 * Opens the more-link of a SearchCombineMoreView when tapped. It routes moreView.item.moreLink
 * through DeepLinkRouter first and only then calls the view's trackClick, which is the reverse of
 * the order EmptyClickListener uses.
 */
package com.dralalio.app.android.ui.page.search.combine.views;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class MoreClickListener extends DebouncedClickListener {

    final SearchCombineMoreView moreView;

    MoreClickListener(SearchCombineMoreView moreView) {
        this.moreView = moreView;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(moreView.item.moreLink, moreView.getContext(), true);
        moreView.trackClick();
    }
}
