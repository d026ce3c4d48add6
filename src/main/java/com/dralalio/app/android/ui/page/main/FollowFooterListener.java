/*
 * Handles a tap on a followed item's footer. It first reports the tap to the GrowingIO agent, then
 * opens the footer link with the adapter's context. There is no debounce guard, so each onClick
 * call goes through.
 */
package com.dralalio.app.android.ui.page.main;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSFollow;
import com.dralalio.app.android.utils.DeepLinkRouter;

class FollowFooterListener implements View.OnClickListener {

    final FollowAdapter adapter;

    final CYZSFollow follow;

    FollowFooterListener(FollowAdapter adapter, CYZSFollow follow) {
        this.adapter = adapter;
        this.follow = follow;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        DeepLinkRouter.openUri(follow.jumpLinkFooter, adapter.context4, true);
    }
}
