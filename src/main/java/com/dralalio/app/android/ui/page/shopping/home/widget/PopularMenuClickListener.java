/*
 * Handles a debounced tap on the popular menu. It opens the stored link through the deep-link
 * router and then records a default click statistic.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.DeepLinkRouter;

class PopularMenuClickListener extends DebouncedClickListener {
    final GoodsMenuPopularView view;
    final String link;

    PopularMenuClickListener(GoodsMenuPopularView popularView, String link) {
        this.view = popularView;
        this.link = link;
    }

    @Override
    public void onDebouncedClick(View clickedView) {
        DeepLinkRouter.openUri(this.link, this.view.getContext(), true);
        // Unlike the other menu listeners, this one has no item id and no callback. It only
        // records the fixed code 198 with two empty extra fields.
        StatisticsController.getInstance(this.view.getContext()).statClickDefault(198, "", "");
    }
}
