/*
 * Tells the grid layout how many spans each item takes, based on the view type reported by the
 * recycler view's adapter. Goods cells take one span and every other type takes two, which fills a
 * row when the grid has two spans.
 */
package com.dralalio.app.android.ui.page.icon.transition;

import android.support.v7.widget.GridLayoutManager.SpanSizeLookup;

import com.dralalio.app.android.ui.page.icon.transition.model.TaobaoTransitionAdapterModel;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;

/**
 * Description:商品条目占一列，其余条目占两列(多列布局需要)
 */
public final class GoodsSpanSizeLookup extends SpanSizeLookup {
    @Override
    public int getSpanSize(int position) {
        return ( recyclerView.getAdapter().getItemViewType(position) == TaobaoTransitionAdapterModel.GOODS_TYPE ) ? 1 : 2;
    }
    GoodsSpanSizeLookup(CYZSHeaderAndFooterRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
    final CYZSHeaderAndFooterRecyclerView recyclerView;

}
