/*
 * Gives row 0, the grid header, a span size of 2 and every other row a span size of 1.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.support.v7.widget.GridLayoutManager;

class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final SearchGoodsActivity activity;

    HeaderSpanSizeLookup(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        return (position == 0) ? 2 : 1;
    }
}
