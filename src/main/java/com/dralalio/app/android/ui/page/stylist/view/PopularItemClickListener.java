/*
 * Calls refreshFollow on the StyListPopularWorkItem, but only while a work is bound to it;
 * VdsAgent.onClick is told of the click first.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class PopularItemClickListener implements View.OnClickListener {
    final StyListPopularWorkItem item;

    PopularItemClickListener(StyListPopularWorkItem item) {
        this.item = item;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if(item.work != null) {
            item.refreshFollow();
        }
    }
}
