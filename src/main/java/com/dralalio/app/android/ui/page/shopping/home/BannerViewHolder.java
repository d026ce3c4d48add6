/*
 * ViewHolder whose whole item view is a single drawee view, exposed as image.
 */
package com.dralalio.app.android.ui.page.shopping.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.widget.CYZSDraweeView;

/**
 * 横向banner广告的ViewHolder
 */
class BannerViewHolder extends RecyclerView.ViewHolder {

    public CYZSDraweeView image;

    public BannerViewHolder(View itemView) {
        super(itemView);
        image = (CYZSDraweeView) itemView;
    }
}
