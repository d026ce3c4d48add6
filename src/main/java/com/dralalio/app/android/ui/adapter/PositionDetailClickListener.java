/*
 * Opens the detail screen for a clicked grid item, passing all adapter items as a suit key list
 * built with the adapter's source type and id, together with the clicked position.
 */
package com.dralalio.app.android.ui.adapter;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.SuitUtils;

/**
 * 基于 position 的详情点击监听器
 */
class PositionDetailClickListener extends DebouncedClickListener {
    final SuitGridAdapter adapter;
    final int position;

    PositionDetailClickListener(SuitGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        // With no items there is no key list to build, so the click is ignored.
        if (adapter.items == null || adapter.items.isEmpty()) {
            return;
        }

        // Mode 0 uses the plain suit-list entry, and any other mode is forwarded as the page
        // argument; the position was captured at construction while the items are read at click
        // time.
        if (adapter.displayMode == 0) {
            DPYXNewDetailActivity.startSuitList(adapter.context,
                    SuitUtils.toSuitKeyList(adapter.items, adapter.sourceType, adapter.sourceId), position);
        } else {
            DPYXNewDetailActivity.startSuitListFromPage(adapter.context, adapter.displayMode,
                    SuitUtils.toSuitKeyList(adapter.items, adapter.sourceType, adapter.sourceId), position);
        }
    }
}
