/*
 * Click listener that only reports the click to VdsAgent; it keeps the activity reference but does
 * nothing else with it.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class SimpleClickListener implements View.OnClickListener {
    final SearchGoodsActivity activity;

    SimpleClickListener(SearchGoodsActivity searchGoodsActivity) {
        this.activity = searchGoodsActivity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
    }
}
