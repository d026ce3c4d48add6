/*
 * Forwards each click it receives, without debouncing, to GoodsListAdapter.onItemClick after
 * reporting it to VdsAgent.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class GoodsListClickListener implements View.OnClickListener {

    final GoodsListAdapter adapter;

    GoodsListClickListener(GoodsListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        adapter.onItemClick(v);
    }
}
