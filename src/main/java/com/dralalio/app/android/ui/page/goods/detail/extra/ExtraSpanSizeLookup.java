package com.dralalio.app.android.ui.page.goods.detail.extra;

import android.support.v7.widget.GridLayoutManager;

import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;

class ExtraSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final GoodsDetailExtraFragment fragment;
    final CYZSHeaderAndFooterRecyclerView recyclerView;

    ExtraSpanSizeLookup(GoodsDetailExtraFragment fragment, CYZSHeaderAndFooterRecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getSpanSize(int position) {
        // Same rule as the comment tab: type 107 takes one span, and every other type takes
        // getSpanCount() spans.
        int typeId = recyclerView.getAdapter().getItemViewType(position);

        // 商品项占一列，其余占满整行
        return typeId == 107 ? 1 : fragment.getSpanCount();
    }
}
