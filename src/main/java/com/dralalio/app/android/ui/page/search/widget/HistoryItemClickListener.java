/*
 * Turns a tap on the history grid into an OnSearchItemClickListener call with the tapped view, the
 * history adapter's item at that position and type 1. When no item listener is set, no callback is
 * made.
 */
package com.dralalio.app.android.ui.page.search.widget;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final SearchRecommendView owner;

    HistoryItemClickListener(SearchRecommendView owner) {
        this.owner = owner;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        if (owner.itemClickListener != null) {
            // 1 表示来自搜索历史
            owner.itemClickListener.onItemClick(view, owner.historyAdapter.getItem(position), 1);
        }
    }
}
