/*
 * Feeds suit models to the banner pager as a long repeated list, so it can be swiped both ways as
 * if endless. Each virtual position maps back to a real item by modulo. Every bound page gets a
 * click listener that hands its position to the listener set through setOnItemClickListener.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder.suit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;

import java.util.List;

public class ShopKeeperBannerSuitAdapter extends AbstractRecyclerAdapter<CYZSGSuitModel> {

    OnBannerItemClickListener listener;

    public ShopKeeperBannerSuitAdapter(Context context, List<CYZSGSuitModel> list) {
        super(context, list);
    }


    @Override
    public int getItemCount() {
        // Reports 1000 copies of the list; 3 suits give 3000 positions, and an empty list gives 0.
        return items.size() * 1000;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ShopKeeperBannerSuitItemViewHolder(context, viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ShopKeeperBannerSuitItemViewHolder holder = (ShopKeeperBannerSuitItemViewHolder) viewHolder;
        holder.bindTo(items.get(i % items.size()), i % items.size());
        // A new listener is set on each bind because a recycled item view now stands for a
        // different position.
        holder.itemView.setOnClickListener(new BannerSuitItemClickListener(this, i));
    }

    public int getMiddlePosition() {
        // Half the virtual count and a multiple of the item count, so starting here shows the
        // first real suit with room to swipe both ways; 3 suits give 1500, and 1500 % 3 = 0.
        return items.size() * 500;
    }

    public void setOnItemClickListener(OnBannerItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }
}
