/*
 * Click handler for a ManualInfo entry in SuitManualDetailListFragment. It reports the click to
 * the analytics agent and then opens that entry's link through DeepLinkRouter in the fragment's
 * activity, with no statistic sent.
 */
package com.dralalio.app.android.ui.page.manual;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.utils.DeepLinkRouter;

class ManualShareClickListener implements View.OnClickListener{

    final SuitManualDetailListFragment fragment;
    final ManualInfo holder;

    ManualShareClickListener(SuitManualDetailListFragment fragment, ManualInfo holder) {
        this.fragment=fragment;
        this.holder=holder;
    }
    
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        DeepLinkRouter.openUri(holder.link, fragment.activity, true);
    }
}
