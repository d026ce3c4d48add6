/*
 * Holder whose whole item view is one CYZSDraweeView, cast once so adapters reach it as
 * draweeView.
 */
package com.dralalio.app.android.ui.page.shopping.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.widget.CYZSDraweeView;

class GoodsMenuItemViewHolder extends RecyclerView.ViewHolder {
    public CYZSDraweeView draweeView;

    public GoodsMenuItemViewHolder(View itemView) {
        super(itemView);
        // Throws ClassCastException unless the adapter passes a CYZSDraweeView.
        draweeView = (CYZSDraweeView) itemView;
    }

}
