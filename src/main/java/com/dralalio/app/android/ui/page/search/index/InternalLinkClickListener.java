/*
 * Click listener for one SearchInternalLink in SearchDirectLinkAdapter. Each click is first passed
 * to VdsAgent.onClick, then the link string is opened through DeepLinkRouter with the adapter's
 * context.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.SearchDirectLink;
import com.dralalio.app.android.utils.DeepLinkRouter;

class InternalLinkClickListener implements View.OnClickListener {
    final SearchDirectLinkAdapter owner;
    /**
     * Fixed at construction, so a view rebound to another link needs a new listener.
     */
    final SearchDirectLink.SearchInternalLink link;

    InternalLinkClickListener(SearchDirectLinkAdapter owner, SearchDirectLink.SearchInternalLink link) {
        this.owner = owner;
        this.link = link;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        DeepLinkRouter.openUri(link.link, owner.context, true);
    }
}
