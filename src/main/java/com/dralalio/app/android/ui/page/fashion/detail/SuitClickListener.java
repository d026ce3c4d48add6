/*
 * Opens the suit detail screen over a group's whole suit list, starting at the index given at
 * construction.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;

import com.dralalio.app.android.bean.CYZSMediaGroup;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.SuitUtils;

/**
 * 打开套装详情
 */
class SuitClickListener extends DebouncedClickListener {
    final FashionDetailAdapter4 owner;
    final CYZSMediaGroup group;
    final int position;

    SuitClickListener(FashionDetailAdapter4 owner, CYZSMediaGroup group, int i) {
        this.owner = owner;
        this.group = group;
        position = i;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Every suit in group.suitList becomes a key built with 12 and the adapter's sourceTag,
        // and position indexes into that key list: position 3 starts at the fourth suit.
        DPYXNewDetailActivity.startSuitList(owner.context, SuitUtils.toSuitKeyList(group.suitList, 12, owner.sourceTag), position);
    }
}
