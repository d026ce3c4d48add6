/*
 * On a debounced click, opens the detail screen over the adapter's whole item list at the clicked
 * position, forwards the click to the adapter's own listener if one is set, and then reports a
 * click statistic with this listener's event name and parameter. The adapter's items, source and
 * context are read at click time, not when the listener is built.
 */
package com.dralalio.app.android.ui.adapter;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.SuitUtils;

/**
 * 详情点击监听器：跳转详情并上报统计
 */
class SuitListDetailClickListener extends DebouncedClickListener {
    final SuitListAdapter adapter;
    final int position;
    final String eventName;
    final String eventParam;

    SuitListDetailClickListener(SuitListAdapter adapter, int position, String eventName, String eventParam) {
        this.adapter = adapter;
        this.position = position;
        this.eventName = eventName;
        this.eventParam = eventParam;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A null or empty list returns at once, so there is no navigation, no forwarding and no
        // statistic.
        if (adapter.items == null || adapter.items.isEmpty()) {
            return;
        }

        // A pageSource of 0 uses the plain start. Any other value is passed on to the detail
        // screen. Both paths build the same key list from items, sourceId and sourceName.
        if (adapter.pageSource == 0) {
            DPYXNewDetailActivity.startSuitList(adapter.context,
                    SuitUtils.toSuitKeyList(adapter.items, adapter.sourceId, adapter.sourceName),
                    position);
        } else {
            DPYXNewDetailActivity.startSuitListFromPage(adapter.context,
                    adapter.pageSource,
                    SuitUtils.toSuitKeyList(adapter.items, adapter.sourceId, adapter.sourceName),
                    position);
        }
        if (adapter.clickListener != null) {
            adapter.clickListener.onClick(v);
        }

        // The result of the statistic request goes to a NoopRequestCallback built with this
        // listener.
        StatisticsController.getInstance(adapter.context).statClickSuitUser(
                265, 1, adapter.name, eventName, eventParam, new NoopRequestCallback(this));
    }
}
