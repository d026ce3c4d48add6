/*
 * Debounced click handler for a banner image. It opens the MostIN item's link through
 * DeepLinkRouter, using the owning adapter's context.
 */
package com.dralalio.app.android.ui.page.fashion.mostin;

import android.view.View;

import com.dralalio.app.android.bean.MostIN;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class MostInClickListener extends DebouncedClickListener {
    final BannerPagerAdapter adapter;
    final MostIN item;

    MostInClickListener(BannerPagerAdapter adapter, MostIN mostIN) {
        this.adapter = adapter;
        this.item = mostIN;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(item.link, adapter.context, true);
    }
}
