/*
 * Creates a GoodsDetailStylistWordViewHolder for every view type and, on bind, fills it from
 * items. Each bind also sets a click listener that forwards the bound position to this adapter's
 * itemClickListener.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget.stylistword;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailStylistWordModel;

import java.util.List;

public class StylistWordAdapter extends AbstractRecyclerAdapter<GoodsDetailStylistWordModel> {
    public StylistWordAdapter(Context context, List<GoodsDetailStylistWordModel> items) {
        super(context, items);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsDetailStylistWordViewHolder(context, parent);
    }

    /**
     * A new listener is set on every bind, so a recycled view reports the position it was last
     * bound to rather than an earlier one.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((GoodsDetailStylistWordViewHolder)holder).bindTo(items.get(position), position);
        ((GoodsDetailStylistWordViewHolder)holder).itemView.setOnClickListener(new StylistWordClickListener(this, position));
    }
}
