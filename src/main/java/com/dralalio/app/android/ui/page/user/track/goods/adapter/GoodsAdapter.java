/*
 * Binds the footprint goods list: every row, whatever its view type, gets a GoodsVH, and binding
 * hands the model at that position plus the position itself to GoodsVH.bindTo.
 */
package com.dralalio.app.android.ui.page.user.track.goods.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSGGoodsModel;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.user.track.goods.vh.GoodsVH;

import java.util.List;

/**
 * 用户足迹单品条目
 */
public class GoodsAdapter extends AbstractRecyclerAdapter<CYZSGGoodsModel> {

    public GoodsAdapter(Context context, List<CYZSGGoodsModel> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsVH(context, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only GoodsVH instances.
        GoodsVH goodsVH = (GoodsVH) holder;
        CYZSGGoodsModel goodsModel = getItems().get(position);
        goodsVH.bindTo(goodsModel, position);
    }
}
