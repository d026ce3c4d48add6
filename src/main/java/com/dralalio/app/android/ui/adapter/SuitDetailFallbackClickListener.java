/*
 * Starts the suit detail screen for a tapped SuitAdapter row through onDebouncedClick. It rebuilds
 * the key list on each click from every adapter item, using refType and refName, and hands over
 * the tapped position. When sourceType is 0 it calls startSuitList; otherwise it calls
 * startSuitListFromPage and passes that sourceType along.
 */
package com.dralalio.app.android.ui.adapter;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.SuitUtils;

class SuitDetailFallbackClickListener extends DebouncedClickListener {
    final SuitAdapter host;
    final int position;

    SuitDetailFallbackClickListener(SuitAdapter suitAdapter, int position) {
        this.host = suitAdapter;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (this.host.sourceType == 0) {
            DPYXNewDetailActivity.startSuitList(this.host.context, SuitUtils.toSuitKeyList((java.util.List) this.host.items, this.host.refType, this.host.refName), this.position);
        } else {
            DPYXNewDetailActivity.startSuitListFromPage(this.host.context, this.host.sourceType, SuitUtils.toSuitKeyList((java.util.List) this.host.items, this.host.refType, this.host.refName), this.position);
        }
    }
}
