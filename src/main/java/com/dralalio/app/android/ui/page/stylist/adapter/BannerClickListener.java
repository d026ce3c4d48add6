/*
 * Opens the adapter's banner link through DeepLinkRouter when the banner row is clicked, reading
 * adapter.banner at click time so a later setBanner changes where the click leads.
 */
package com.dralalio.app.android.ui.page.stylist.adapter;

import android.view.View;

import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * Banner广告点击处理
 */
class BannerClickListener implements View.OnClickListener {
    final StylistWorkAdapter adapter;

    BannerClickListener(StylistWorkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        DeepLinkRouter.openUri(adapter.banner.link, adapter.context, true);
    }
}
