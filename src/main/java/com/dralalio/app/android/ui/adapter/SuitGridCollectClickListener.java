/*
 * Handles the collect button of a suit grid cell: it reports the click to the analytics agent, may
 * send a collect statistic, then toggles the suit's collected state. The adapter supplies
 * sourceType and sourceId for the statistic, and the holder supplies the cell's views that the
 * toggle updates.
 */
package com.dralalio.app.android.ui.adapter;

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
 * 收藏点击监听器
 */
class SuitGridCollectClickListener implements View.OnClickListener {
    final SuitGridAdapter adapter;
    final CYZSSuit suit;
    /**
     * Holds collectIcon and collectCount, the views of this cell that the toggle redraws.
     */
    final SuitGridViewHolder holder;

    SuitGridCollectClickListener(SuitGridAdapter adapter, CYZSSuit suit, SuitGridViewHolder holder) {
        this.adapter = adapter;
        this.suit = suit;
        this.holder = holder;
    }

    /**
     * isCollected is read before toggleSuitCollect runs, so it holds the state before this click.
     * The statistic is sent only when collecting from sourceType 26; the toggle itself always
     * runs.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        // The analytics agent is told of the click before any other work in this method.
        VdsAgent.onClick(this, v);
        if (!suit.isCollected
                && 26 == (adapter.sourceType)) {
            StatisticsController.getInstance(AppContext.baseContext)
                    .statClickSubType(
                            134,
                            StringUtils.parseIntOrZero((Object) adapter.sourceId), "",
                            (JsonResponseHandler) null);
        }
        // The clicked view, icon and count go to the helper, so it updates this cell directly.
        SuitCollectHelper.toggleSuitCollect(v, holder.collectIcon,
                holder.collectCount, suit, true);
    }
}
