/*
 * Holds a goods cell's image and price views and sizes the image to a square of the adapter's
 * itemSize when the holder is created.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CYZSDraweeView;

class GoodsListViewHolder extends RecyclerView.ViewHolder {

    final GoodsListAdapter adapter;

    public CYZSDraweeView image;
    public TextView priceText;

    public GoodsListViewHolder(GoodsListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        image = (CYZSDraweeView) itemView.findViewById(R.id.imageV);
        // The cast requires the image's parent to be a RelativeLayout; the size is set once per
        // holder because itemSize is fixed for the adapter.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) image.getLayoutParams();
        lp.width = adapter.itemSize;
        lp.height = adapter.itemSize;
        image.setLayoutParams(lp);
        priceText = (TextView) itemView.findViewById(R.id.price);
    }
}
