/*
 * Holds a goods item view with no extra fields; the adapter reads the view back through itemView.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class GoodsViewHolder extends RecyclerView.ViewHolder {
    GoodsViewHolder(View itemView) {
        super(itemView);
    }
}
