/*
 * Handles a debounced tap on one entry of the four-item menu. It opens the entry's link through
 * the deep-link router, then passes the entry's id as a string to the view's callback.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class FourMenuClickListener extends DebouncedClickListener {
    final GoodsMenuFourView view;
    final String link;
    final int itemId;

    FourMenuClickListener(GoodsMenuFourView menuView, String link, int itemId) {
        this.view = menuView;
        this.link = link;
        this.itemId = itemId;
    }

    @Override
    public void onDebouncedClick(View clickedView) {
        DeepLinkRouter.openUri(this.link, this.view.getContext(), true);
        // The callback is optional, so a view without one still navigates. An id of 7 is passed on
        // as "7".
        if (this.view.clickListener != null) {
            this.view.clickListener.onCallback(String.valueOf(this.itemId));
        }
    }
}
