/*
 * Opens a social content entry's link when its title is tapped, using the adapter's context.
 */
package com.dralalio.app.android.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.utils.DeepLinkRouter;

class SocialTitleClickListener implements View.OnClickListener {
    final SocialContentAdapter adapter;
    final CYZSUser.SocialContent content;

    SocialTitleClickListener(SocialContentAdapter adapter, CYZSUser.SocialContent content) {
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The GrowingIO agent is told of each tap before navigating. Unlike the row's click area,
        // this listener has no debounce.
        VdsAgent.onClick(this, v);
        DeepLinkRouter.openUri(content.link, adapter.context, true);

    }
}
