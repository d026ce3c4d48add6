/*
 * Opens the suit detail screen for a tapped SuitAdapter row through onDebouncedClick. Each click
 * rebuilds the key list from all of the adapter's items with refType and refName and passes the
 * tapped position. A sourceType of 0 selects startSuitList; any other value selects
 * startSuitListFromPage with that sourceType.
 */
package com.dralalio.app.android.ui.adapter;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.SuitUtils;

class SuitDetailClickListener extends DebouncedClickListener {
    final SuitAdapter host;
    final int position;

    SuitDetailClickListener(SuitAdapter suitAdapter, int position) {
        this.host = suitAdapter;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (this.host.sourceType == 0) {
            // The key list is built at click time, so it matches the adapter's items as they are
            // then, and position indexes into it.
            DPYXNewDetailActivity.startSuitList(this.host.context, SuitUtils.toSuitKeyList((java.util.List) this.host.items, this.host.refType, this.host.refName), this.position);
        } else {
            DPYXNewDetailActivity.startSuitListFromPage(this.host.context, this.host.sourceType, SuitUtils.toSuitKeyList((java.util.List) this.host.items, this.host.refType, this.host.refName), this.position);
        }
    }
}
