/*
 * Holds the image and title views of one goods cell so the adapter can bind without looking them
 * up again.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CYZSDraweeView;

 class GoodsItemViewHolder extends RecyclerView.ViewHolder {
    final GoodsImageAdapter adapter;
    CYZSDraweeView image;
    TextView title;

    public GoodsItemViewHolder(GoodsImageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The casts throw if these ids resolve to other view types. A missing id leaves the field
        // null.
        image = (CYZSDraweeView) itemView.findViewById(R.id.search_goods_img);
        title = (TextView) itemView.findViewById(R.id.search_secends_kill);
    }
}
