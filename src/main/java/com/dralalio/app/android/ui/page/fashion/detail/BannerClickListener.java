/*
 * Opens the banner's link through DeepLinkRouter when onDebouncedClick runs, using the owning
 * adapter's context to start it.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;

import com.dralalio.app.android.bean.CYZSMediaGroup;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * banner的跳转
 */
class BannerClickListener extends DebouncedClickListener {
    /**
     * Supplies only the context; the link comes from the banner captured when the listener is
     * built.
     */
    final FashionDetailAdapter4 owner;
    final CYZSMediaGroup.Banner banner;

    BannerClickListener(FashionDetailAdapter4 owner, CYZSMediaGroup.Banner banner) {
        this.owner = owner;
        this.banner = banner;
    }

    @Override
    public void onDebouncedClick(View v) {
        // banner.link is read at click time, so the current value of that banner field is used.
        DeepLinkRouter.openUri(banner.link, owner.context, true);
    }
}
