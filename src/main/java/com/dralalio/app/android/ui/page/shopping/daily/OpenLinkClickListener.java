/*
 * Debounced click on a daily banner that opens the banner's link through DeepLinkRouter, using the
 * context of the adapter that owns the holder.
 */
package com.dralalio.app.android.ui.page.shopping.daily;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class OpenLinkClickListener extends DebouncedClickListener {
    final DailyViewHolder holder;
    final String link;

    OpenLinkClickListener(DailyViewHolder holder, String link) {
        this.holder = holder;
        this.link = link;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(link, holder.owner.context, true);
    }
}
