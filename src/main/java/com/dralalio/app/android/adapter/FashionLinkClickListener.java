/*
 * Handles taps on the trailing tile of FashionMediaAdapter. After VdsAgent has seen the click, the
 * adapter's link is opened through DeepLinkRouter with the adapter's context, and the link is read
 * at click time.
 */
package com.dralalio.app.android.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.utils.DeepLinkRouter;

class FashionLinkClickListener implements View.OnClickListener {
    final FashionMediaAdapter adapter;

    FashionLinkClickListener(FashionMediaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        DeepLinkRouter.openUri(adapter.link, adapter.context, true);
    }
}
