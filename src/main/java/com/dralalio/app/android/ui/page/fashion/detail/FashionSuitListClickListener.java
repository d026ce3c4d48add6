/*
 * On a debounced tap, opens the suit list detail screen at the stored position, with keys built
 * from the group's suits, the constant 12 and the adapter's source tag.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.bean.CYZSMediaGroup;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.SuitUtils;

class FashionSuitListClickListener extends DebouncedClickListener {
    final FashionDetailAdapter host;
    final CYZSMediaGroup group;
    final int position;

    FashionSuitListClickListener(FashionDetailAdapter host, CYZSMediaGroup group, int position) {
        this.host = host;
        this.group = group;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The key list is rebuilt on every tap from group.suitList as it stands then, while
        // position stays the value given to the constructor.
        DPYXNewDetailActivity.startSuitList(host.context, SuitUtils.toSuitKeyList(group.suitList, 12, host.sourceTag), position);
    }
}
