/*
 * Handles the collect tap on a suit list item. It reports the click to the analytics agent,
 * records a click statistic when the tap collects the suit, then hands the toggle to
 * SuitCollectHelper with the holder's collect icon and tag views.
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
 * Suit 收藏点击监听器
 */
class SuitListCollectClickListener implements View.OnClickListener {
    final SuitListAdapter adapter;
    final CYZSSuit suit;
    final SuitListItemHolder holder;

    SuitListCollectClickListener(SuitListAdapter adapter, CYZSSuit suit, SuitListItemHolder holder) {
        this.adapter = adapter;
        this.suit = suit;
        this.holder = holder;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The statistic is sent only while the suit is not yet collected, meaning the tap collects
        // it. An uncollect tap only toggles.
        if (!suit.isCollected) {
            // The source name is sent as a number: an empty name sends 0, and any other name goes
            // through StringUtils.parseIntOrZero. No response handler is given, so the request's
            // outcome is not handled here.
            StatisticsController.getInstance(AppContext.baseContext).statClickSubType(
                    134,
                    (TextUtils.isEmpty(adapter.sourceName)) ? 0 : StringUtils.parseIntOrZero((Object) adapter.sourceName), "",
                    (JsonResponseHandler) null);
        }
        // The toggle runs after the check above, so that check sees the state from before the tap.
        SuitCollectHelper.toggleSuitCollectSimple(v, holder.collectIcon, holder.tag, suit);
    }
}
