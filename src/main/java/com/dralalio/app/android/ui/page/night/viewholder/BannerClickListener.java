/*
 * Opens a night-market banner's link on click by passing the banner's link and the holder's
 * context to DeepLinkRouter.
 */
package com.dralalio.app.android.ui.page.night.viewholder;

import android.view.View;

import com.dralalio.app.android.bean.nightmarket.NightMarketGroup;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

import com.dralalio.app.android.bean.nightmarket.NightMarketGroup$GroupBanner;
class BannerClickListener extends DebouncedClickListener {
    final NightMarketHotImageViewHolder holder;
    final NightMarketGroup$GroupBanner banner;

    BannerClickListener(NightMarketHotImageViewHolder holder, NightMarketGroup$GroupBanner banner) {
        this.holder = holder;
        this.banner = banner;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The link is read at click time from the banner captured in the constructor, so each
        // listener instance stays bound to exactly one banner.
        DeepLinkRouter.openUri(banner.link, holder.mContext, true);
    }
}
