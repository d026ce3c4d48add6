/*
 * ViewHolder that casts its item view to a drawee view and exposes it as image, used for goods
 * images in the horizontal list.
 */
package com.dralalio.app.android.ui.page.shopping.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.widget.CYZSDraweeView;

/**
 * 图片展示的ViewHolder
 */
class GoodsImageViewHolder extends RecyclerView.ViewHolder {

    public CYZSDraweeView image;

    public GoodsImageViewHolder(View itemView) {
        super(itemView);
        image = (CYZSDraweeView) itemView;
    }
}
