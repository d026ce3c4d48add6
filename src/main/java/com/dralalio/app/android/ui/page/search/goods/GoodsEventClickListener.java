/*
 * Logs a goods click without debouncing. Each click goes first to the GrowingIO VdsAgent hook. It
 * is then counted as GOODS_SEARCH_CLICK_GOODS in Umeng's MobclickAgent, using the activity as
 * context.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

class GoodsEventClickListener implements View.OnClickListener {
    final SearchGoodsActivity activity;

    GoodsEventClickListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        MobclickAgent.onEvent(activity, "GOODS_SEARCH_CLICK_GOODS");
    }
}
