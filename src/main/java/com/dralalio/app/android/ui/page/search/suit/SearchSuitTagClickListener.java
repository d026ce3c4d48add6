/*
 * Opens a suit header tag's link when its tile in SearchSuitFragment is tapped. The click is
 * reported to VdsAgent first, then DeepLinkRouter opens tag.link in the fragment's activity.
 */
package com.dralalio.app.android.ui.page.search.suit;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.SearchSuitResultHeadData;
import com.dralalio.app.android.utils.DeepLinkRouter;

class SearchSuitTagClickListener implements View.OnClickListener {

    final SearchSuitResultHeadData.Tag tag;

    final SearchSuitFragment fragment;

    SearchSuitTagClickListener(SearchSuitFragment fragment, SearchSuitResultHeadData.Tag tag) {
        this.fragment = fragment;
        this.tag = tag;
    }



    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        DeepLinkRouter.openUri(tag.link, fragment.activity, true);
    }
}
