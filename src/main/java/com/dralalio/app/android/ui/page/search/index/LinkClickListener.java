/*
 * Opens a link through DeepLinkRouter when a hot user or article cell is tapped.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.utils.DeepLinkRouter;

class LinkClickListener implements View.OnClickListener {

    final SearchHotAdapter adapter;
    private String link;

    public LinkClickListener(SearchHotAdapter adapter, String link) {
        this.adapter = adapter;
        this.link = link;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is passed to the VdsAgent analytics hook before any routing. A null or empty
        // link then does nothing.
        VdsAgent.onClick(this, v);
        if (!TextUtils.isEmpty(link)) {
            DeepLinkRouter.openUri(link, adapter.context, true);
        }
    }
}
