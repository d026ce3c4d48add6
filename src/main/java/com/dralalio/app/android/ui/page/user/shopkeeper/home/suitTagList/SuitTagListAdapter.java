/*
 * Binds suit models into item view holders for the tag list. Each holder is set up once with a
 * fixed buy-source pair and two statistics listeners that report through this adapter's context.
 * The show-content flag set by the activity is pushed into each holder just before binding.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suitTagList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.bean.ShopKeeperSuitModel;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.viewholder.ShopKeeperSuitItemViewHolder;

import java.util.List;

public class SuitTagListAdapter extends AbstractRecyclerAdapter<ShopKeeperSuitModel> {

    /**
     * Defaults to false until the activity copies the model's flag; holders that are already bound
     * keep their old value until rebound.
     */
    private boolean showSuitContent;

    public SuitTagListAdapter(Context context, List<ShopKeeperSuitModel> items) {
        super(context, items);
    }

    public void setShowSuitContent(boolean showSuitContent) {
        this.showSuitContent = showSuitContent;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ShopKeeperSuitItemViewHolder holder =  new ShopKeeperSuitItemViewHolder(context, parent);
        // Applied once per created holder, so every recycled holder keeps the same source values.
        holder.setBuySourceType(38, "4");
        holder.setItemStatisticsListener(new ItemStatisticsListener(this));
        holder.setCollectStatisticsListener(new CollectStatisticsListener(this));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShopKeeperSuitItemViewHolder holder1 = (ShopKeeperSuitItemViewHolder) holder;
        // Set before bindTo so the bind sees the current flag.
        holder1.setShowSuitContent(showSuitContent);
        holder1.bindTo(items.get(position), position);
    }
}
