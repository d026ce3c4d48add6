/*
 * Passes each click only to the GrowingIO VdsAgent hook, with no debouncing and no other action,
 * so the click is tracked but nothing happens in the app.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class TrackedClickListener implements View.OnClickListener {
    final SearchGoodsActivity activity;

    TrackedClickListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
    }
}
