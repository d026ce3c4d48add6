/*
 * Holder for the banner row; it wraps the banner layout and keeps the adapter that created it.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class BannerViewHolder extends RecyclerView.ViewHolder {
    final ForumHomeAdapter adapter;

    public BannerViewHolder(ForumHomeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
