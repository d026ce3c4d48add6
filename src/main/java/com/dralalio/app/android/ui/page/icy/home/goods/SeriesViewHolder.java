/*
 * Plain holder for a series image; SeriesAdapter reads and casts itemView directly.
 */
package com.dralalio.app.android.ui.page.icy.home.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class SeriesViewHolder extends RecyclerView.ViewHolder {

    public SeriesViewHolder(View itemView) {
        super(itemView);
    }
}
