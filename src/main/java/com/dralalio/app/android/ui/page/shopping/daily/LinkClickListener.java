/*
 * Opens the stored link through DeepLinkRouter when a debounced click arrives, using the context
 * of the holder's owner. The link is fixed when the listener is built.
 */
package com.dralalio.app.android.ui.page.shopping.daily;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class LinkClickListener extends DebouncedClickListener {
    final DailyViewHolder holder;
    final String link;

    LinkClickListener(DailyViewHolder holder, String link) {
        this.holder = holder;
        this.link = link;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(link, holder.owner.context, true);
    }
}
