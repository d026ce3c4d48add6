/*
 * Adapter that creates a MarketUserFollowItemVH for each row, and gives every holder the one
 * MarketUserFollowModel passed to the constructor.
 */
package com.dralalio.app.android.ui.page.main.tab.market.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.main.tab.fragment.model.HomeModule;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketUserFollowItemModel;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketUserFollowModel;
import com.dralalio.app.android.ui.page.main.tab.market.vh.MarketUserFollowItemVH;

public final class MarketUserFollowAdapter extends CYZSBaseAdapter<MarketUserFollowItemModel> {
    private final MarketUserFollowModel followModel;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup it, int viewType) {
        // The follow model reaches the holder typed as HomeModule, as its module data; the
        // viewType argument plays no part in choosing the holder.
        return (RecyclerView.ViewHolder)(new MarketUserFollowItemVH(this.context, it, (HomeModule)this.followModel));
    }

    public MarketUserFollowAdapter(Context context, MarketUserFollowModel followModel) {
        super(context);
        this.followModel = followModel;
    }
}
