/*
 * Tap on the parent page's error view: hides it and runs loadGoods again, which shows the loading
 * indicator and repeats the first request.
 */
package com.dralalio.app.android.ui.page.icy.home.goods;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class RetryClickListener implements View.OnClickListener {
    final ICYAllGoodsFragment fragment;

    RetryClickListener(ICYAllGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        fragment.errorView.setVisibility(View.GONE);
        fragment.loadGoods();
    }
}
