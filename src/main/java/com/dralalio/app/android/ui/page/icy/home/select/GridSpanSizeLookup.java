/*
 * Sizes cells in CouponSelectFragment's two-span grid: items of view type 102 (goods entries) take
 * one span, so two share a row, and every other type fills both spans.
 */
package com.dralalio.app.android.ui.page.icy.home.select;

import android.support.v7.widget.GridLayoutManager;

class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final CouponSelectFragment fragment;

    GridSpanSizeLookup(CouponSelectFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        switch (fragment.recyclerView.getAdapter().getItemViewType(position)) {

            // 商品占半行
            case 102:
                return 1;
            default:
                return 2;
        }

    }
}
