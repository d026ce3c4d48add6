/*
 * Adapter for dressing goods models that builds an AntusoDressGoodsVH for every row, so all rows
 * share one holder type.
 */
package com.dralalio.app.android.ui.page.image.show.antuso.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.image.show.antuso.model.AntusoDressGoodsModel;
import com.dralalio.app.android.ui.page.image.show.antuso.vh.AntusoDressGoodsVH;

public class AntusoDressAdapter extends CYZSBaseAdapter<AntusoDressGoodsModel> {
    public AntusoDressAdapter(Context context) {
        super(context);
    }

    /**
     * viewType is never checked, so any type reported still gets a goods holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new AntusoDressGoodsVH(this.context, viewGroup);
    }
}
