/*
 * Handles a tap on a SuitCardAdapter card's collect control. The click goes to VdsAgent first. If
 * the suit is not yet collected, a sub-type 134 click stat is sent with sourceName as a number, or
 * 0 when sourceName is empty. Then SuitCollectHelper.toggleSuitCollect runs with the tapped view,
 * the holder's icon and count views, and the suit.
 */
package com.dralalio.app.android.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.SuitCollectHelper;
import com.dralalio.common.util.StringUtils;

/**
 * Collect toggle for one SuitCardAdapter card. It updates the suit, the card's collect icon and its
 * count together.
 */
class SuitFavoriteClickListener implements View.OnClickListener {
    final SuitCardAdapter adapter;
    final SuitViewHolder holder;
    final CYZSSuit suit;

    SuitFavoriteClickListener(SuitCardAdapter adapter, CYZSSuit suit, SuitViewHolder suitViewHolder) {
        this.adapter = adapter;
        this.suit = suit;
        this.holder = suitViewHolder;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Checked before the toggle, so the stat fires only for taps that begin from an
        // uncollected suit.
        if (!this.suit.isCollected) {
            StatisticsController.getInstance(AppContext.baseContext).statClickSubType(134, TextUtils.isEmpty(this.adapter.sourceName) ? 0 : StringUtils.parseIntOrZero((Object) this.adapter.sourceName), "", (JsonResponseHandler) null);
        }
        SuitCollectHelper.toggleSuitCollect(v, this.holder.collectIcon, this.holder.collectCount, this.suit, true);
    }
}
