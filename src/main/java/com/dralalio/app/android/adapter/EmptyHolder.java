/*
 * Bare RecyclerView holder that wraps an item view and binds no data.
 */
package com.dralalio.app.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class EmptyHolder extends RecyclerView.ViewHolder {


    public EmptyHolder(View itemView) {
        super(itemView);
    }
}
