/*
 * Handles taps on type 4 suits. After VdsAgent sees the click, a non-empty link is opened through
 * DeepLinkRouter, and a click statistic with code 112 and the suit id is sent. A suit whose link
 * is null or empty does nothing.
 */
package com.dralalio.app.android.ui.page.fashion.mostin;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.DeepLinkRouter;

class SuitLinkClickListener implements View.OnClickListener {
    final MostInAdapter adapter;
    final CYZSSuit suit;
    SuitLinkClickListener(MostInAdapter adapter,CYZSSuit suit){
        this.adapter = adapter;
        this.suit = suit;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (!TextUtils.isEmpty(suit.link)) {
            DeepLinkRouter.openUri(suit.link, adapter.context, true);
            StatisticsController.getInstance(adapter.context).statClickSuit(112, suit.suitId, new SuitLinkCallback(this));
        }
    }
}
