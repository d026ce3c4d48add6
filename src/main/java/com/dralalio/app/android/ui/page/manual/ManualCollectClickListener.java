/*
 * Click handler for a ManualMedia entry in SuitManualDetailListFragment. It reports the click to
 * the analytics agent, opens the entry's link as a deep link in the fragment's activity, and then
 * sends a click statistic.
 */
package com.dralalio.app.android.ui.page.manual;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.DeepLinkRouter;

 class ManualCollectClickListener implements View.OnClickListener{
    final SuitManualDetailListFragment fragment;
    final ManualMedia holder;

    ManualCollectClickListener(SuitManualDetailListFragment fragment, ManualMedia holder) {
        this.fragment=fragment;
        this.holder=holder;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        DeepLinkRouter.openUri(holder.link, fragment.activity, true);
        // The statistic goes out after navigation starts. Its reply reaches CollectCallback, which
        // ignores it.
        StatisticsController.getInstance(fragment.activity).statClickSubType(162, 0, "",new CollectCallback(this));
        
    }
}
