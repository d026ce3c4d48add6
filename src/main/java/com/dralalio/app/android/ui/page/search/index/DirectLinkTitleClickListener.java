/*
 * Handles a tap on a direct-link title in search results: it reports the click to the VdsAgent
 * instrumentation, then routes the link's URI through DeepLinkRouter with the context of the
 * adapter that built it.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.SearchDirectLink;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * Same behaviour as DirectLinkAvatarClickListener: reports the click, then opens the direct link with
 * the adapter's context.
 */
class DirectLinkTitleClickListener implements View.OnClickListener {
    final SearchDirectLinkAdapter owner;
    final SearchDirectLink link;
    DirectLinkTitleClickListener(SearchDirectLinkAdapter owner, SearchDirectLink link) {
        this.owner = owner;
        this.link = link;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reporting comes first, so the click is recorded even if opening the link throws.
        VdsAgent.onClick(this, v);
        DeepLinkRouter.openUri(link.link, owner.context, true);
    }
}
