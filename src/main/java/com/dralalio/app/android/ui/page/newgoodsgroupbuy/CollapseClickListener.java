/*
 * Collapses the page on tap: it scrolls the sticky layout back to its top and hides the collapse
 * button, which the activity's onPosition shows again once a list offset reaches 11.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CollapseClickListener implements View.OnClickListener {
    final NewGoodsGroupBuyActivity activity;


    CollapseClickListener(NewGoodsGroupBuyActivity activity) {
        this.activity = activity;
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.stickyNavLayout.scrollToTop();
        activity.buttonCollapse.setVisibility(View.GONE);
    }
}
