/*
 * Opens a series entry's link through DeepLinkRouter using the parent fragment's activity, reached
 * through the adapter; the series object is captured when its row is bound.
 */
package com.dralalio.app.android.ui.page.icy.home.goods;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.icy.StoreGoodsList;
import com.dralalio.app.android.utils.DeepLinkRouter;

class SeriesClickListener implements View.OnClickListener {
    final SeriesAdapter adapter;
    final StoreGoodsList.Series series;

    SeriesClickListener(SeriesAdapter adapter, StoreGoodsList.Series series) {
        this.adapter = adapter;
        this.series = series;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        DeepLinkRouter.openUri(series.link, adapter.fragment.activity, true);
    }
}
