/*
 * Opens the bound column's link through the deep-link router when the row is tapped; the debounced
 * base class decides which taps reach onDebouncedClick, and no statistics are sent.
 */
package com.dralalio.app.android.ui.page.section.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.section.model.RecommendColumnModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

class RecommendColumnClickListener extends DebouncedClickListener {
    final RecommendColumnModel model;
    final RecommendColumnItemVH holder;
    RecommendColumnClickListener(RecommendColumnItemVH holder, RecommendColumnModel value) {
        this.holder = holder;
        this.model = value;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(model.getLink(), holder.mContext, true);
    }
}
