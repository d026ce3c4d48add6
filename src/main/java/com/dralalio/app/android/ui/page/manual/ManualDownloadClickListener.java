/*
 * Click handler for a ManualThread entry in SuitManualDetailListFragment. It reports the click to
 * the analytics agent and then opens the thread's link through DeepLinkRouter in the fragment's
 * activity, without sending any statistic.
 */
package com.dralalio.app.android.ui.page.manual;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.utils.DeepLinkRouter;

class ManualDownloadClickListener implements View.OnClickListener{
    final SuitManualDetailListFragment fragment;
    final ManualThread holder;

    ManualDownloadClickListener(SuitManualDetailListFragment fragment, ManualThread holder) {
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
