/*
 * Opens suit detail from a SuitCardAdapter card through onDebouncedClick. On each click it builds
 * a key list from all adapter items with sourceId and sourceName, with position marking the tapped
 * card. A detailSourceId of 0 routes to startSuitList; any other value routes to
 * startSuitListFromPage with detailSourceId as the page source.
 */
package com.dralalio.app.android.ui.adapter;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.SuitUtils;

class SuitDetailOpenClickListener extends DebouncedClickListener {
    final SuitCardAdapter adapter;
    final int position;

    SuitDetailOpenClickListener(SuitCardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (this.adapter.detailSourceId == 0) {
            DPYXNewDetailActivity.startSuitList(this.adapter.context, SuitUtils.toSuitKeyList(this.adapter.items, this.adapter.sourceId, this.adapter.sourceName), this.position);
        } else {
            DPYXNewDetailActivity.startSuitListFromPage(this.adapter.context, this.adapter.detailSourceId, SuitUtils.toSuitKeyList(this.adapter.items, this.adapter.sourceId, this.adapter.sourceName), this.position);
        }
    }
}
