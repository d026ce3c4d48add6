/*
 * Click handler for a ManualImage entry in SuitManualDetailListFragment. After reporting the click
 * to the analytics agent, it passes the entry's image field, not a link field, to DeepLinkRouter
 * to open in the fragment's activity.
 */
package com.dralalio.app.android.ui.page.manual;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.utils.DeepLinkRouter;

class ManualDetailClickListener implements View.OnClickListener{

    final SuitManualDetailListFragment fragment;
    final ManualImage holder;

    ManualDetailClickListener(SuitManualDetailListFragment fragment,ManualImage holder) {
        this.fragment=fragment;
        this.holder=holder;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        DeepLinkRouter.openUri(holder.image, fragment.activity, true);
    }
}
