/*
 * Click handler for a search result banner: it reports the click to the GrowingIO agent, then
 * opens the banner's link through DeepLinkRouter with the stored activity as context.
 */
package com.dralalio.app.android.ui.page.search.suit;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.SearchSuitResultHeadData;
import com.dralalio.app.android.utils.DeepLinkRouter;

class SuitBannerClickListener implements View.OnClickListener
{
    final SearchSuitActivity activity;
    final SearchSuitResultHeadData.Banner banner;

    SuitBannerClickListener(final SearchSuitActivity activity, final SearchSuitResultHeadData.Banner banner) {
        this.activity = activity;
        this.banner = banner;
    }

    @Override
    @Instrumented
    public void onClick(final View view) {
        // The agent call runs first, so the click is recorded even if the routing call that
        // follows throws.
        VdsAgent.onClick(this, view);
        DeepLinkRouter.openUri(this.banner.link, this.activity, true);
    }
}
