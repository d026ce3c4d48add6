/*
 * Holds a recommendation cell's image and text views and fits them to the adapter's itemSize when
 * created: the image gets that width and each text view a matching maximum width.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CYZSDraweeView;

class RecommendViewHolder extends RecyclerView.ViewHolder{

    final RecommendListAdapter adapter;

    public CYZSDraweeView image;
    public TextView nameText;
    public TextView priceText;
    public TextView originalPriceText;

    public RecommendViewHolder(RecommendListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        image = (CYZSDraweeView) itemView.findViewById(R.id.imageV);
        // Only the width is changed, directly on the existing params object; the height stays as
        // the layout defines it, and the cast requires a RelativeLayout parent.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) image.getLayoutParams();
        lp.width = adapter.itemSize;
        nameText = (TextView) itemView.findViewById(R.id.name);
        nameText.setMaxWidth(adapter.itemSize);
        priceText = (TextView) itemView.findViewById(R.id.price);
        priceText.setMaxWidth(adapter.itemSize);
        originalPriceText = (TextView) itemView.findViewById(R.id.couponPrice);
        originalPriceText.setMaxWidth(adapter.itemSize);
    }
}
