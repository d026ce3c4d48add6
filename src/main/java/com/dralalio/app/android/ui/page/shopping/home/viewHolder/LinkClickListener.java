/*
 * Debounced click handler for the daily banner: it opens the link captured at bind time through
 * DeepLinkRouter, using the owning GoodsDailyVH's context and passing true as the third argument.
 */
package com.dralalio.app.android.ui.page.shopping.home.viewHolder;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class LinkClickListener extends DebouncedClickListener {
    final GoodsDailyVH goodsDailyVH;
    final String link;

    LinkClickListener(GoodsDailyVH holder, String link) {
        goodsDailyVH = holder;
        this.link = link;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(link, goodsDailyVH.mContext, true);
    }
}
