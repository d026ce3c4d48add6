/*
 * Adapter for the suit history list. Every row, whatever its view type, is a
 * ShopKeeperSuitItemViewHolder set to show suit content, hide when its content is empty, and
 * report clicks and collects through the two stat listeners. Binding hands the item at the row's
 * position to its holder.
 */
package com.dralalio.app.android.ui.page.user.track.suit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.viewholder.ShopKeeperSuitItemViewHolder;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

import java.util.List;

/**
 * 套装历史数据刷新用 adapter
 */
public class TrackSuitAdapter extends AbstractRecyclerAdapter<CYZSGSuitModel> {
    public TrackSuitAdapter(Context context, List<CYZSGSuitModel> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ShopKeeperSuitItemViewHolder holder = new ShopKeeperSuitItemViewHolder(this.context, parent);
        holder.setShowSuitContent(true);
        holder.setEmptyContentDismiss(true);
        // A new pair of stat listeners is made per holder, not per bind, so a recycled row keeps
        // the same listeners across rebinds.
        holder.setItemStatisticsListener(new SuitClickStatListener(this));
        holder.setCollectStatisticsListener(new SuitCollectStatListener(this));
        return holder;
    }

    /**
     * The cast relies on onCreateViewHolder's holder being a BaseViewHolder, and position must lie
     * within getItems().
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bindTo(this.getItems().get(position), position);
    }
}
