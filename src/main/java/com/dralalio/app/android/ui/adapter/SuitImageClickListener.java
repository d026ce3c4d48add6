/*
 * Opens the suit detail screen for a tapped SuitCardAdapter image through onDebouncedClick. Each
 * click rebuilds the key list from all adapter items with sourceId and sourceName and passes the
 * tapped position. A detailSourceId of 0 selects startSuitList; any other value selects
 * startSuitListFromPage with that id.
 */
package com.dralalio.app.android.ui.adapter;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.SuitUtils;

class SuitImageClickListener extends DebouncedClickListener {
    final SuitCardAdapter adapter;
    final int position;

    SuitImageClickListener(SuitCardAdapter adapter, int position) {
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
