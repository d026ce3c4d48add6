/*
 * Wraps any given view as a RecyclerView row, with no extra fields or behaviour.
 */
package com.dralalio.app.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View emptyView) {
        super(emptyView);
    }
}
