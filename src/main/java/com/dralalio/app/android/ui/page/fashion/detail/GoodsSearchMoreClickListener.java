/*
 * Starts a goods keyword search for the group's tagName on click, using the owning adapter's
 * context; the behavior matches the plain tag search listener.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.bean.CYZSMediaGroup;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.goods.SearchGoodsActivity;

/**
 * 商品列表
 */
class GoodsSearchMoreClickListener extends DebouncedClickListener {
    final FashionDetailAdapter4 owner;
    final CYZSMediaGroup group;

    GoodsSearchMoreClickListener(FashionDetailAdapter4 owner, CYZSMediaGroup group) {
        this.owner = owner;
        this.group = group;
    }

    @Override
    public void onDebouncedClick(View v) {
        // tagName is read at click time from the captured group, not copied when the listener is
        // built.
        SearchGoodsActivity.startByKeyword(owner.context, group.tagName);
    }
}
