/*
 * Adapter that builds a MarketScrollItemVH for each row, handing it the context, the parent, a
 * view type fixed at construction and the shared MarketScrollModel.
 */
package com.dralalio.app.android.ui.page.main.tab.market.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketScrollItemModel;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketScrollModel;
import com.dralalio.app.android.ui.page.main.tab.market.vh.MarketScrollItemVH;

public final class MarketScrollAdapter extends CYZSBaseAdapter<MarketScrollItemModel> {
    private final int viewType;
    private MarketScrollModel scrollModel;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup it, int viewType) {
        // The holder gets the stored viewType field, not the viewType parameter RecyclerView
        // passes in, so every row of one adapter gets the same type.
        return (RecyclerView.ViewHolder)(new MarketScrollItemVH(this.context, it, this.viewType, this.scrollModel));
    }

    public MarketScrollAdapter(Context context, int viewType, MarketScrollModel scrollModel) {
        super(context);
        this.viewType = viewType;
        this.scrollModel = scrollModel;
    }
}
