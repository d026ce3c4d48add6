/*
 * Turns a tap on the hot grid into an OnSearchItemClickListener call with type 2. The item is read
 * from the hot adapter at that position, so it comes from whichever list setHotItems last
 * received.
 */
package com.dralalio.app.android.ui.page.search.widget;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class HotItemClickListener implements AdapterView.OnItemClickListener {
    final SearchRecommendView owner;

    HotItemClickListener(SearchRecommendView owner) {
        this.owner = owner;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        if (owner.itemClickListener != null) {
            // 2 表示来自热门搜索
            owner.itemClickListener.onItemClick(view, owner.hotAdapter.getItem(position), 2);
        }
    }
}
