/*
 * Holder for one work row; it keeps the row cast once to StyMyWorkItemView, which MyWorkAdapter
 * binds and registers for scroll-state calls.
 */
package com.dralalio.app.android.ui.page.stylist.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.ui.page.stylist.view.StyMyWorkItemView;

class MyWorkViewHolder extends RecyclerView.ViewHolder {
    final MyWorkAdapter adapter;

    public StyMyWorkItemView workView;

    public MyWorkViewHolder(MyWorkAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.workView = (StyMyWorkItemView) itemView;
    }
}
