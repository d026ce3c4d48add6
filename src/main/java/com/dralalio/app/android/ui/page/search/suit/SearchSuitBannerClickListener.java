/*
 * Opens a suit search banner's link when it is tapped. The click is first reported to the VdsAgent
 * analytics hook. DeepLinkRouter then opens banner.link in the activity reached through the owning
 * render task's fragment.
 */
package com.dralalio.app.android.ui.page.search.suit;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.SearchSuitResultHeadData;
import com.dralalio.app.android.utils.DeepLinkRouter;

class SearchSuitBannerClickListener implements View.OnClickListener {

    final SearchSuitResultHeadData.Banner banner;

    final SuitResultsRenderTask owner;

    SearchSuitBannerClickListener(SuitResultsRenderTask owner, SearchSuitResultHeadData.Banner banner) {
        this.owner = owner;
        this.banner = banner;
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        DeepLinkRouter.openUri(banner.link, owner.fragment.activity, true);
    }
}
