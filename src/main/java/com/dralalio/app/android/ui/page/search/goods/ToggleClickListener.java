/*
 * Click listener that alternates the value passed to setFilterSelected: it starts true, so the
 * first click passes true, the next false, and so on; setExpanded sets the next value.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ToggleClickListener implements View.OnClickListener {
    final SearchGoodsActivity activity;
    boolean expanded;

    ToggleClickListener(SearchGoodsActivity searchGoodsActivity) {
        this.activity = searchGoodsActivity;
        this.expanded = true;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        this.activity.setFilterSelected(v, this.expanded);
        this.expanded = !this.expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
