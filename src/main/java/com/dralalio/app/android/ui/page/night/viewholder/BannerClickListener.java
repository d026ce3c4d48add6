package com.dralalio.app.android.ui.page.night.viewholder;

import android.view.View;

import com.dralalio.app.android.bean.nightmarket.NightMarketGroup;
import com.dralalio.app.android.click.SafeClickListener;
import com.dralalio.app.android.utils.UriRouter;

/**
 * Sends a tap on the banner to banner.link through UriRouter, using the holder's context.
 */
class BannerClickListener extends SafeClickListener {
    final NightMarketHotImageViewHolder holder;
    final NightMarketGroup.GroupBanner banner;

    BannerClickListener(NightMarketHotImageViewHolder holder, NightMarketGroup.GroupBanner banner) {
        this.holder = holder;
        this.banner = banner;
    }

    @Override
    public void onClick(View view) {
        UriRouter.routeSimple(banner.link, holder.mContext, true);
    }
}
