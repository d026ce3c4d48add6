/*
 * When a search direct link's avatar is clicked, opens that link's target through DeepLinkRouter,
 * using the adapter's context.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.SearchDirectLink;
import com.dralalio.app.android.utils.DeepLinkRouter;

class DirectLinkAvatarClickListener implements View.OnClickListener {
    final SearchDirectLinkAdapter owner;
    final SearchDirectLink link;

    DirectLinkAvatarClickListener(SearchDirectLinkAdapter owner, SearchDirectLink link) {
        this.owner = owner;
        this.link = link;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before navigating.
        VdsAgent.onClick(this, v);
        DeepLinkRouter.openUri(link.link, owner.context, true);
    }
}
