/*
 * ViewHolder that only wraps its item view; it holds no child views and binds nothing itself.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 商品部分group
 */
class GroupGoodsViewHolder extends RecyclerView.ViewHolder {
    public GroupGoodsViewHolder(View itemView) {
        super(itemView);
    }
}
