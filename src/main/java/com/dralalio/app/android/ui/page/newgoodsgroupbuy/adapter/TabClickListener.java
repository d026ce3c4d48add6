/*
 * Click handler tied to one tab position: it passes the view to VdsAgent.onClick, then asks the
 * adapter to select that position.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class TabClickListener implements View.OnClickListener {
    final TabAdapter adapter;
    final int position;
    TabClickListener(TabAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        adapter.selectTab(position);
    }
}
