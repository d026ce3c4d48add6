/*
 * Opens the suit detail pager from a card tap. It passes the adapter's whole item list converted
 * to suit keys, together with the tapped position.
 */
package com.dralalio.app.android.adapter;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.SuitUtils;

class SuitDetailClickListener extends DebouncedClickListener {
    final SuitAdapter owner;
    final int position;

    SuitDetailClickListener(SuitAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The position is the one captured when the card was bound, and it is passed alongside the
        // list built from owner.items.
        DPYXNewDetailActivity.startSuitListFromPage(owner.context,
                29,
                SuitUtils.toSuitKeyList(owner.items,
                        29, ""), position);

    }
}
