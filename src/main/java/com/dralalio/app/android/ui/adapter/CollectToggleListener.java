/*
 * Toggles the collected state of one suit on click by handing the clicked view, the icon, the
 * count text view and the suit to SuitCollectHelper.
 */
package com.dralalio.app.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.SuitCollectHelper;

/**
 * 收藏切换监听器
 */
class CollectToggleListener implements View.OnClickListener {
    /**
     * These references are fixed at construction, so each click acts on these exact view and suit
     * instances rather than on whatever the adapter currently holds.
     */
    final SuitGridAdapter adapter;
    final ImageView icon;
    final TextView countView;
    final CYZSSuit suit;

    CollectToggleListener(SuitGridAdapter adapter, ImageView icon, TextView countView, CYZSSuit suit) {
        this.adapter = adapter;
        this.icon = icon;
        this.countView = countView;
        this.suit = suit;
    }

    /**
     * Fallback collect handler used when bindCollectButton gets no listener. Unlike
     * SuitGridCollectClickListener, it toggles without sending a statistic.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before the toggle runs, matching the
        // @Instrumented annotation.
        VdsAgent.onClick(this, v);
        SuitCollectHelper.toggleSuitCollect(v, icon, countView, suit, true);
    }
}
