/*
 * Debounced click on a popular-goods entry. It opens the entry's link through DeepLinkRouter, then
 * records a default click statistic with code 198 and two empty extra fields.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class PopularClickListener extends DebouncedClickListener {
    final GoodsMenuPopularView popularView;
    final String link;

    PopularClickListener(GoodsMenuPopularView popularView, String link) {
        this.popularView = popularView;
        this.link = link;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(link, popularView.getContext(), true);
        // The statistic is recorded on every click, after the link has been handed to
        // DeepLinkRouter.
        StatisticsController.getInstance(popularView.getContext()).statClickDefault
                (198, "", "");
    }
}
