/*
 * Opens one banner's link through the deep-link router when the banner is clicked, using the
 * context of the view holder it was built for. Debouncing of repeated clicks comes from the parent
 * click listener.
 */
package com.dralalio.app.android.ui.page.night.viewholder;

import android.view.View;

import com.dralalio.app.android.bean.nightmarket.NightMarketGroup;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

import com.dralalio.app.android.bean.nightmarket.NightMarketGroup$GroupBanner;
/**
 * 广告图片点击事件监听
 */
class NightMarketBannerClickListener extends DebouncedClickListener {
    /**
     * Supplies the context for the router call; the holder is fixed at construction.
     */
    final NightMarketHotImageViewHolder holder;
    final NightMarketGroup$GroupBanner banner;

    NightMarketBannerClickListener(NightMarketHotImageViewHolder holder, NightMarketGroup$GroupBanner banner) {
        this.holder = holder;
        this.banner = banner;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(banner.link, holder.mContext, true);
    }
}
