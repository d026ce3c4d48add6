/*
 * Retries the info load on tap. It hides the reload button, then calls loadInfo, which starts a
 * new request when the activity has an id or a coupon.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class RetryClickListener implements View.OnClickListener {
    final NewGoodsGroupBuyActivity activity;


    RetryClickListener(NewGoodsGroupBuyActivity activity) {
        this.activity = activity;
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.reloadButton.setVisibility(View.GONE);
        activity.loadInfo();
    }
}
