/*
 * Handles a tap on a history row's clear icon. When the row's context is a SearchActivity, it
 * empties that activity's history list, then it calls the row's ClearListener if one is set.
 * Clearing comes first, so the listener already sees an empty list.
 */
package com.dralalio.app.android.ui.page.search.topics.vh;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.search.index.SearchActivity;
import com.dralalio.app.android.ui.page.search.topics.ClearListener;

import java.util.List;

final class HistoryClearClickListener implements View.OnClickListener {
    final HistoryListVH holder;

    @Override
    @Instrumented
    public final void onClick(View view) {
        // Reports the click to VdsAgent before any clearing.
        VdsAgent.onClick(this, view);

        Context context = this.holder.mContext;
        // Any other context is treated as null, so only the callback runs.
        if (!(context instanceof SearchActivity)) {
            context = null;
        }
        SearchActivity searchActivity = (SearchActivity) context;
        if (searchActivity != null) {
            List history = searchActivity.historyList;
            if (history != null) {
                history.clear();
            }
        }
        ClearListener clear = this.holder.getClear();
        if (clear != null) {
            clear.onClear();
        }
    }

    HistoryClearClickListener(HistoryListVH historyListVH) {
        this.holder = historyListVH;
    }
}
