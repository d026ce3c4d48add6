/*
 * Adapter with a single row kind: every position gets a GoodsGroupViewHolder bound to the
 * ShopKeeperBannerModel at that index.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.goodsGroup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperBannerModel;

import java.util.List;

public class GoodsGroupAdapter extends AbstractRecyclerAdapter<ShopKeeperBannerModel> {

    public GoodsGroupAdapter(Context context, List<ShopKeeperBannerModel> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type argument is ignored because only one holder type exists, and that is what
        // keeps the cast in onBindViewHolder valid.
        return new GoodsGroupViewHolder(context, viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((GoodsGroupViewHolder) holder).bindTo(items.get(position), position);
    }
}
