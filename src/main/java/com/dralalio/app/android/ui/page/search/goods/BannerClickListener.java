/*
 * Click handler for a banner cell in the goods grid; as a DebouncedClickListener it opens the
 * banner link and logs a clickGoods event.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.bean.CYZSBanner;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class BannerClickListener extends DebouncedClickListener {
    final CYZSBanner banner;
    final BannerHolder holder;

    BannerClickListener(BannerHolder holder, CYZSBanner banner) {
        this.holder = holder;
        this.banner = banner;
    }

    @Override
    public void onDebouncedClick(View v) {
        // banner.link is read at click time from the banner this listener was built with;
        // BannerHolder makes a new listener on each bind.
        DeepLinkRouter.openUri(this.banner.link, this.holder.mContext, true);
        EventStats.trackEventWithType("search", "", "advertisement", "clickGoods", null);
    }
}
