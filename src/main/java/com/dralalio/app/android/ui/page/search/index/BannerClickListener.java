/*
 * Handles a tap on the search header's banner image: the banner's link goes to DeepLinkRouter,
 * with the activity of the fragment that the given HeaderUpdateRunnable serves.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.view.View;

import com.dralalio.app.android.bean.SearchSuitResultHeadData;
import com.dralalio.app.android.utils.DeepLinkRouter;

class BannerClickListener implements View.OnClickListener {
    final HeaderUpdateRunnable updater;
    final SearchSuitResultHeadData.Banner banner;

    BannerClickListener(HeaderUpdateRunnable updater, SearchSuitResultHeadData.Banner banner) {
        this.updater = updater;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        DeepLinkRouter.openUri(banner.link, updater.fragment.activity, true);

    }
}
