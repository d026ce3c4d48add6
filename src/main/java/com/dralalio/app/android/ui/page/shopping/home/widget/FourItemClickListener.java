/*
 * Debounced click handler for one cell of the four-item menu view. It opens the cell's link
 * through DeepLinkRouter, then passes the cell's index as a string to the view's result callback
 * when one is set.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class FourItemClickListener extends DebouncedClickListener {
    final GoodsMenuFourView fourView;
    final String link;
    final int index;

    FourItemClickListener(GoodsMenuFourView itemView,
                          String link,
                          int index) {
        this.fourView = itemView;
        this.link = link;
        this.index = index;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(link, fourView.getContext(), true);

        // The index is reported only after the link has been handed to DeepLinkRouter.
        if (fourView.clickListener != null) {
            fourView.clickListener.onResult(String.valueOf(index));
        }
    }
}
