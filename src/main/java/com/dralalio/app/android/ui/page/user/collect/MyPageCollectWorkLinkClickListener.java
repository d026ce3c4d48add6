/*
 * On click, opens the work loader's nextLink through DeepLinkRouter, reaching the fragment through
 * the refresh listener that created this listener.
 */
package com.dralalio.app.android.ui.page.user.collect;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.utils.DeepLinkRouter;

class MyPageCollectWorkLinkClickListener implements View.OnClickListener {
    final MyPageCollectWorkRefreshListener refreshListener;

    MyPageCollectWorkLinkClickListener(MyPageCollectWorkRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Hands the click to the GrowingIO agent before acting on it.
        VdsAgent.onClick(this, v);
        // nextLink is read when clicked, not when the listener was attached.
        DeepLinkRouter.openUri(refreshListener.fragment.workLoader.nextLink, refreshListener.fragment.activity, true);
    }
}
