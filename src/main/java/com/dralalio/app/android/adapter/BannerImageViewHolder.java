/*
 * Holds a banner image cell whose root view is the image itself, so the adapter sets its size,
 * picture and click listener directly.
 */
package com.dralalio.app.android.adapter;

import android.support.v7.widget.RecyclerView;

import com.dralalio.app.android.widget.CYZSDraweeView;

class BannerImageViewHolder extends RecyclerView.ViewHolder {
    public CYZSDraweeView imageView;

    BannerImageViewHolder(CYZSDraweeView itemview) {
        super(itemview);
        imageView = itemview;
    }
}
