/*
 * Debounced listener that opens the suit list detail screen at the position given to its
 * constructor; its click body matches FashionSuitListClickListener's.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.bean.CYZSMediaGroup;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.SuitUtils;

class FashionSuitListItemClickListener extends DebouncedClickListener {
    final FashionDetailAdapter host;
    final CYZSMediaGroup group;
    final int position;

    FashionSuitListItemClickListener(FashionDetailAdapter host, CYZSMediaGroup group, int position) {
        this.host = host;
        this.group = group;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        // group.suitList is read at tap time, and the stored position is passed alongside it
        // unchanged.
        DPYXNewDetailActivity.startSuitList(host.context, SuitUtils.toSuitKeyList(group.suitList, 12, host.sourceTag), position);
    }
}
