/*
 * Opens a result-header banner's link through the deep-link router, with the search activity as
 * context and true passed unchanged as the third argument. This is a plain click listener, so
 * repeated taps are not debounced.
 */
package com.dralalio.app.android.ui.page.search.suit;

import android.view.View;

import com.dralalio.app.android.bean.SearchSuitResultHeadData;
import com.dralalio.app.android.utils.DeepLinkRouter;

class BannerClickListener implements View.OnClickListener {

    final SearchSuitActivity activity;
    final SearchSuitResultHeadData.Banner banner;

    BannerClickListener(SearchSuitActivity activity, SearchSuitResultHeadData.Banner banner) {
        this.activity = activity;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        DeepLinkRouter.openUri(banner.link, activity, true);
    }

}
