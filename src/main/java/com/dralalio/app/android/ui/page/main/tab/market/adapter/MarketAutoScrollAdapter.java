/*
 * Adapter that creates MarketAutoScrollItemVH holders for rows of MarketAutoScrollItemModel items,
 * and hands every holder the same MarketAutoScrollModel given to the constructor; the context
 * field comes from CYZSBaseAdapter.
 */
package com.dralalio.app.android.ui.page.main.tab.market.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketAutoScrollItemModel;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketAutoScrollModel;
import com.dralalio.app.android.ui.page.main.tab.market.vh.MarketAutoScrollItemVH;

public final class MarketAutoScrollAdapter extends CYZSBaseAdapter<MarketAutoScrollItemModel> {
    private MarketAutoScrollModel autoScrollModel;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup it, int viewType) {
        // The viewType argument is not used, so every row gets the same holder class.
        return (RecyclerView.ViewHolder)(new MarketAutoScrollItemVH(this.context, it, this.autoScrollModel));
    }

    public MarketAutoScrollAdapter(Context context, MarketAutoScrollModel autoScrollModel) {
        super(context);
        this.autoScrollModel = autoScrollModel;
    }
}
