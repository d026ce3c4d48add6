/*
 * Sets how many grid spans each adapter position takes, based on its view type.
 */
package com.dralalio.app.android.ui.page.user.collect.goods;

import android.support.v7.widget.GridLayoutManager;

class GoodsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final CollectGoodsFragment fragment;

    GoodsSpanSizeLookup(CollectGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        int type = fragment.recyclerView.getAdapter().getItemViewType(position);
        // View types 1 and 3 take one span each; any other type takes two.
        if(type == 1 || type==3){
            return 1;
        }
        return 2;
    }
}
