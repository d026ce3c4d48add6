/*
 * Toggles the collected state of one SuitAdapter suit when its collect control is tapped. The
 * click goes to VdsAgent first. Then, only if the suit is not yet collected, a sub-type 134 click
 * stat is sent with refName as a number. Last, SuitCollectHelper updates the suit and this row's
 * icon and count views.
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

class SuitCollectClickListener implements View.OnClickListener {
    final SuitAdapter host;
    final CYZSSuit suit;
    final SuitItemViews views;

    SuitCollectClickListener(SuitAdapter suitAdapter, CYZSSuit suit, SuitItemViews suitItemViews) {
        this.host = suitAdapter;
        this.suit = suit;
        this.views = suitItemViews;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // isCollected is read before the toggle runs, so the stat reflects the state the tap
        // started from.
        if (!this.suit.isCollected) {
            // An empty refName sends 0 without parsing; otherwise parseIntOrZero supplies the
            // number.
            StatisticsController.getInstance(AppContext.baseContext).statClickSubType(134, TextUtils.isEmpty(this.host.refName) ? 0 : StringUtils.parseIntOrZero((Object) this.host.refName), "", (JsonResponseHandler) null);
        }
        SuitCollectHelper.toggleSuitCollect(v, this.views.collectIcon, this.views.collectCount, this.suit, true);
    }
}
