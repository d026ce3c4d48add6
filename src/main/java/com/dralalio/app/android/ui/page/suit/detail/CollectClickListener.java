/*
 * Handles a tap on the collect counter of one recommended suit card; the adapter creates one per
 * bind. It reports the click to the analytics agent first. It then passes the tapped view, the
 * card's badge image and count text, and the suit to SuitCollectHelper, which toggles the
 * collected state.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.SuitCollectHelper;

class CollectClickListener implements View.OnClickListener {

    final DPYXRecommendSuitAdapter adapter;
    final RecommendSuitViewHolder holder;
    final CYZSSuit suit;

    CollectClickListener(DPYXRecommendSuitAdapter adapter, RecommendSuitViewHolder holder, CYZSSuit suit) {
        this.adapter = adapter;
        this.holder = holder;
        this.suit = suit;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        SuitCollectHelper.toggleSuitCollectSimple(v, holder.badgeImage, holder.subtitleView, suit);
    }
}
