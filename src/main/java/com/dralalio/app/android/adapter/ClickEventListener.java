/*
 * Click listener that opens the owning FollowAdapter's source through DeepLinkRouter after calling
 * the VdsAgent click hook.
 */
package com.dralalio.app.android.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.utils.DeepLinkRouter;

class ClickEventListener implements View.OnClickListener{

    final FollowAdapter owner;


    ClickEventListener(FollowAdapter owner) {
        this.owner = owner;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // owner.source is read when the click happens, not when the listener is created.
        DeepLinkRouter.openUri(owner.source, owner.context, true);
    }
}
