/*
 * Debounced click handler that opens a banner's link through DeepLinkRouter from the holder's
 * context. The banner is fixed when the listener is built, so each bound banner needs its own
 * listener instance.
 */
package com.dralalio.app.android.ui.page.fashion.detail.viewholder;

import android.view.View;

import com.dralalio.app.android.bean.CYZSMediaGroup;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * banner点击事件
 */
class BannerLinkClickListener extends DebouncedClickListener {
    final FashionBannerVH holder;
    final CYZSMediaGroup.Banner banner;

    BannerLinkClickListener(FashionBannerVH holder, CYZSMediaGroup.Banner banner) {
        this.holder = holder;
        this.banner = banner;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(banner.link, holder.mContext, true);
    }
}
