/*
 * Debounced click for an entry in the single-item menu view. It opens the link through
 * DeepLinkRouter, then passes the entry's index as a string to the view's result callback when one
 * is set.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class SingleClickListener extends DebouncedClickListener {
    final GoodsMenuSingleView singleView;
    final String link;
    final int index;

    SingleClickListener(GoodsMenuSingleView singleView, String link, int index) {
        this.singleView = singleView;
        this.link = link;
        this.index = index;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(link, singleView.getContext(), true);

        // The callback is optional; without it the click only navigates.
        if (singleView.clickListener != null) {
            singleView.clickListener.onResult(String.valueOf(index));
        }
    }
}
