/*
 * Bare RecyclerView holder that wraps an item view without looking up any child views.
 */
package com.dralalio.app.android.ui.page.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
