/*
 * Handles a debounced tap on the single-item menu. It opens the item's link through the deep-link
 * router and then passes the item's id as a string to the view's callback.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class SingleMenuClickListener extends DebouncedClickListener {
    final GoodsMenuSingleView view;
    final String link;
    final int itemId;

    SingleMenuClickListener(GoodsMenuSingleView singleView, String link, int itemId) {
        this.view = singleView;
        this.link = link;
        this.itemId = itemId;
    }

    @Override
    public void onDebouncedClick(View clickedView) {
        DeepLinkRouter.openUri(this.link, this.view.getContext(), true);
        // The callback is optional, so navigation still happens when none is set. An id of 12 is
        // passed on as "12".
        if (this.view.clickListener != null) {
            this.view.clickListener.onCallback(String.valueOf(this.itemId));
        }
    }
}
