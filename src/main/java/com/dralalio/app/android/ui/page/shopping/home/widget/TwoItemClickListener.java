/*
 * Debounced click for either image of GoodsMenuTwoView. It opens the item's link through
 * DeepLinkRouter, then passes the item's advertisement id as a string to the view's callback when
 * one is set.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class TwoItemClickListener extends DebouncedClickListener {

    final int advertisementId;
    final GoodsMenuTwoView twoView;
    final String link;

    TwoItemClickListener(GoodsMenuTwoView twoView, String link, int advertisementId) {
        this.twoView = twoView;
        this.link = link;
        this.advertisementId = advertisementId;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(link, twoView.getContext(), true);

        // The callback is optional; without it the click only navigates.
        if (twoView.clickListener != null) {
            twoView.clickListener.onResult(String.valueOf(advertisementId));
        }
    }
}
