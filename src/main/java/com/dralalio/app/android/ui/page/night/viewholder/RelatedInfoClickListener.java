/*
 * Opens a related-info entry's link on click by passing the entry's link and the relate view
 * holder's context to DeepLinkRouter.
 */
package com.dralalio.app.android.ui.page.night.viewholder;

import android.view.View;

import com.dralalio.app.android.bean.nightmarket.NightMarketDetail;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

import com.dralalio.app.android.bean.nightmarket.NightMarketDetail$RelatedInfo;
class RelatedInfoClickListener extends DebouncedClickListener {
    final NightMarketRelateViewHolder holder;
    final NightMarketDetail$RelatedInfo info;

    RelatedInfoClickListener(NightMarketRelateViewHolder holder, NightMarketDetail$RelatedInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onDebouncedClick(View v) {
        // This is the same call the banner click listener makes, so related entries and banners
        // open their links the same way.
        DeepLinkRouter.openUri(info.link, holder.mContext, true);
    }
}
