/*
 * Opens a new detail screen for the tapped recommended suit. It converts the adapter's whole item
 * list into suit keys and starts at the tapped position, so the user can page through the others,
 * then logs a recommend-click event. The position is the one captured when the card was bound.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.utils.SuitUtils;

class RecommendItemClickListener implements View.OnClickListener {

    final DPYXRecommendSuitAdapter adapter;
    final int position;

    RecommendItemClickListener(DPYXRecommendSuitAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        DPYXNewDetailActivity.startSuitListNeedRecord(adapter.context, SuitUtils.toSuitKeyList(adapter.items, adapter.listType, adapter.listSource), position, false);
        EventStats.trackEventWithType("", "", "suitDetail", "recommendSuitClick", null);
    }
}
