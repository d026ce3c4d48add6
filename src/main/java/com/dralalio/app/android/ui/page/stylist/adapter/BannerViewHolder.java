/*
 * Holder for the banner row; it keeps its adapter and the banner view that StylistWorkAdapter
 * creates, sizes and binds.
 */
package com.dralalio.app.android.ui.page.stylist.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Banner广告
 */
class BannerViewHolder extends RecyclerView.ViewHolder {
    final StylistWorkAdapter adapter;

    public BannerViewHolder(StylistWorkAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
