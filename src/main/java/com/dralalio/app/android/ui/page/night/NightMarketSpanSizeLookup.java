/*
 * Tells the grid how many columns each item spans, based on its adapter view type.
 */
package com.dralalio.app.android.ui.page.night;

import android.support.v7.widget.GridLayoutManager;

class NightMarketSpanSizeLookup extends GridLayoutManager.SpanSizeLookup{
    final NightMarketFragment owner;
    NightMarketSpanSizeLookup(NightMarketFragment owner){
        this.owner = owner;
    }
    @Override
    public int getSpanSize(int position) {
        // The type is read from the adapter on every call, so spans follow the current item list.
        int type = owner.recyclerView.getAdapter().getItemViewType(position);
        // 类型100和101占一格，其余占整行
        return (type == 100 || type == 101) ? 1 : owner.getSpanCount();
    }
}
